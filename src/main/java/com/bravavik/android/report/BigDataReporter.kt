/*
 * Routes report events, each an event name, a sub-name and a string parameter list, to
 * ReportSender. The report helpers fix the event name from this package's constant objects. Most
 * paths end in send, which logs the call before ReportSender.send; reportOn and sendAll skip send.
 */
package com.bravavik.android.report

import com.bravavik.android.common.CommonParams
import com.bravavik.android.sender.ReportSender

object BigDataReporter {
    @JvmStatic
    fun reportEvent(en: String, subEn: String) {
        send(en, subEn, CommonParams.buildParams(null))
    }

    fun reportZzP(subEn: String) {
        reportEvent(SplashEvent.ZZ_P, subEn)
    }

    fun reportWdP(subEn: String) {
        reportEvent(ClickEvent.WD_P, subEn)
    }

    fun reportQp(subEn: String) {
        reportEvent(RewardEvent.QP, subEn)
    }

    fun send(en: String, subEn: String, params: List<String?>) {
        ReportLogger.log("en=$en,subEn=$subEn,params=$params")
        ReportSender.send(en, subEn, params)
    }

    fun sendAll(en: String, subEn: String, vararg params: String) {
        ReportSender.sendAll(en, subEn, params.toList())
    }
    fun reportSh(subEn: String, first: String) {
        sendPair(ShEvent.SH, subEn, first)
    }

    /**
     * Logs under InterchangeEvent.ON, though ReportSender.sendOn receives no event name.
     */
    fun reportOn(subEn: String, params: List<String>) {
        ReportLogger.log("en=${InterchangeEvent.ON},subEn=$subEn,params=$params")
        ReportSender.sendOn(subEn, params)
    }

    fun reportNr(subEn: String, first: String, second: String? = null) {
        sendPair(ChannelKey.NR, subEn, first, second)
    }

    fun reportPk(subEn: String) {
        reportEvent(PackageEvent.PK, subEn)
    }



    fun reportYk(subEn: String, first: String) {
        sendPair(YkEvent.YK, subEn, first)
    }

    fun reportDdP(subEn: String) {
        reportEvent(DdEvent.DD_P, subEn)
    }

    /**
     * Always builds a two-slot list and keeps nulls, e.g. reportSh("a","b") sends listOf("b",
     * null) under "sh".
     */
    fun sendPair(en: String, subEn: String, first: String? = null, second: String? = null) {
        send(en, subEn, listOf(first, second))
    }
}

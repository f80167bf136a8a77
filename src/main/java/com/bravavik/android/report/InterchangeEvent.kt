/*
 * Report key constants; ON is the name reportOn puts in its log line, since ReportSender.sendOn
 * takes no event name.
 */
package com.bravavik.android.report

object InterchangeEvent {
    const val INTERCHANGE4  = "interchange4"
    const val INTERCHANGE2  = "interchange2"
    const val PB_CHA        = "pb_cha"
    const val ON            = "on"
    const val UI_RE         = "ui_re"
    const val INTERCHANGE3  = "interchange3"
    const val UI_R          = "ui_r"
    const val INTERCHANGE1  = "interchange1"
}

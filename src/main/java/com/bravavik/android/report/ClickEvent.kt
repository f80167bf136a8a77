/*
 * Event-name constants; WD_P is what reportWdP sends, and BigDataReporter references none of the
 * others.
 */
package com.bravavik.android.report

object ClickEvent {
    const val KF_C      = "kf_c"
    const val SZ_CLICK  = "sz_click"
    const val WD_C      = "wd_c"
    const val WD_P      = "wd_p"
    const val PIC_C     = "pic_c"
    const val TC_S      = "tc_s"
    const val TC_F      = "tc_f"
    const val TX_C      = "tx_c"
    const val TC_C      = "tc_c"
    const val WD_S      = "wd_s"
}

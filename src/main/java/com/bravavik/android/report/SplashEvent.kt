package com.bravavik.android.report

/**
 * Report key constants; ZZ_P is the event name reportZzP sends through reportEvent.
 */
object SplashEvent {
    const val ZZ_S  = "zz_s"
    const val ZZ_P  = "zz_p"
    const val SI_S  = "si_s"
    const val PD_C  = "pd_c"
}

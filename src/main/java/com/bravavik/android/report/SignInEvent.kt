package com.bravavik.android.report

/**
 * Nine report key strings, each the lowercase form of its constant name; BigDataReporter uses none
 * of them directly.
 */
object SignInEvent {
    const val SDSY      = "sdsy"
    const val QD_S      = "qd_s"
    const val SY_C      = "sy_c"
    const val QDJL_C    = "qdjl_c"
    const val CDZ_C     = "cdz_c"
    const val CDJL_C    = "cdjl_c"
    const val QDQP_C    = "qdqp_c"
    const val CHBQP_C   = "chbqp_c"
    const val SY_S      = "sy_s"
}

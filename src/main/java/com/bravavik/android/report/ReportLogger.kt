package com.bravavik.android.report

/**
 * Debug log hook for report events; it currently writes nothing.
 */
object ReportLogger {
    const val TAG = "BigDataReportV2Log"

    /**
     * The body is empty, but callers still build the message string before calling.
     */
    fun log(msg: String, tag: String = TAG) {
    }
}

package com.bravavik.android.report

/**
 * Holds PK, the event name that BigDataReporter.reportPk sends.
 */
object PackageEvent {
    const val PK = "pk"
}

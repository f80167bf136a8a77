package com.bravavik.android.report

/**
 * Holds SH, the event name reportSh sends with a two-slot list.
 */
object ShEvent {
    const val SH = "sh"
}

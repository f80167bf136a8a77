/*
 * Report key constants; NR is the event name reportNr sends.
 */
package com.bravavik.android.report

object ChannelKey {
    const val NR  = "nr"
    const val C   = "c"
    const val S   = "s"
}

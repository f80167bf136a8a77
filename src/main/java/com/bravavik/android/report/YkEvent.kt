package com.bravavik.android.report

/**
 * Holds YK, sent by reportYk, plus C and S, equal to ChannelKey.C and ChannelKey.S.
 */
object YkEvent {
    const val YK    = "yk"
    const val C     = "c"
    const val S     = "s"
}

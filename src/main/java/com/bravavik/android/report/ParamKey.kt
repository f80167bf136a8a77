package com.bravavik.android.report

/**
 * Parameter key strings; ON has the same value as InterchangeEvent.ON.
 */
object ParamKey {
    const val ON = "on"
    const val L = "l"
    const val I = "i"
    const val A = "a"
    const val O = "o"
}

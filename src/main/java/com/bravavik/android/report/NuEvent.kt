package com.bravavik.android.report

/**
 * Two report key strings, each the lowercase form of its name.
 */
object NuEvent {
    const val NU    = "nu"
    const val NUD   = "nud"
}

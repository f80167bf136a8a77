/*
 * Report key constants; DD_P is the event name reportDdP sends.
 */
package com.bravavik.android.report

object DdEvent {
    const val DD_P  = "dd_p"
    const val DD_C_ = "dd_c_"
}

/*
 * Defines a single string constant naming a report event.
 */
package com.bravavik.android.report

object ApiEvent {
    const val API = "api"
}

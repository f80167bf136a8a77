/*
 * Abstract action lifecycle where subclasses must implement onPrepare and onComplete, while every
 * other hook is an empty no-op except shouldRetry, which returns false.
 */
package com.bravavik.android.messaging

abstract class ActionHandler {

    abstract fun onPrepare()
    abstract fun onComplete()

    open fun onPause() {
    }

    open fun onResume() {
    }

    open fun onActiveChanged(active: Boolean) {
    }

    open fun shouldRetry(): Boolean {
        return false
    }

    open fun onCancel() {
    }

    open fun onStop() {
    }
}

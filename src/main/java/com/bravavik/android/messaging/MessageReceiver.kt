/*
 * Abstract receiver contract where subclasses handle intents in onReceive, report readiness, a
 * nullable token and a name, and signal completion through onFinish, while the other hooks default
 * to enabled, unblocked and allowed to continue.
 */
package com.bravavik.android.messaging

import android.content.Context
import android.content.Intent

import com.android.sdk.oun.infomation.InformationCenter

abstract class MessageReceiver {

    abstract fun onReceive(context: Context, intent: Intent)
    abstract fun onFinish()
    abstract fun isReady(): Boolean
    abstract fun getToken(): String?
    abstract fun getName(): String

    /**
     * Unless overridden, this returns the status code from InformationCenter's companion.
     */
    open fun getStatusCode(): Int = InformationCenter.Companion.getStatusCode()
    open fun canContinue(): Boolean = true
    open fun isEnabled(): Boolean = true
    open fun isBlocked(): Boolean = false
    open fun onItemsReceived(model: List<String>) {
    }

    /**
     * Unless overridden, every argument is ignored.
     */
    open fun onEventLogged(
        key: String,
        status: Int,
        time: Long,
        notified: Boolean,
        costTime: Long,
        isFinish: Boolean,
        message: String
    ) {
    }
}

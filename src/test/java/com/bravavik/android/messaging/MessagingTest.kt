/*
 * Builds anonymous subclasses of MessageReceiver and ActionHandler that fill in only the members
 * the test must supply, then checks the defaults the bases give: status code 0, able to continue,
 * enabled and not blocked, and no retry.
 */
package com.bravavik.android.messaging

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagingTest {

    @Test
    fun basesGiveTheirDefaults() {
        // The overrides return fixed values, so only the inherited methods decide what the asserts
        // below see.
        val receiver = object : MessageReceiver() {
            override fun onReceive(context: Context, intent: Intent) {}
            override fun onFinish() {}
            override fun isReady() = true
            override fun getToken(): String? = null
            override fun getName() = "r"
        }
        assertEquals(0, receiver.getStatusCode())
        assertTrue(receiver.canContinue() && receiver.isEnabled())
        assertFalse(receiver.isBlocked())
        val handler = object : ActionHandler() {
            override fun onPrepare() {}
            override fun onComplete() {}
        }
        assertFalse(handler.shouldRetry())
    }
}

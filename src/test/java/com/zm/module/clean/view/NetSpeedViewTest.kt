/*
 * Drives NetSpeedView under Robolectric through one setNetSpeedData call and advances the paused
 * main looper to step through its timed sequence. start passes a current speed of 10 and a ratio
 * of 0.25 and checks the text shown at once. One test lets 1300 ms pass and checks the end speed,
 * the percent gain, the visibilities and that each callback ran once. The other calls release
 * first and checks that the start state stays and neither callback runs.
 */
package com.zm.module.clean.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zm.module.clean.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetSpeedViewTest {
    private val view = NetSpeedView(RuntimeEnvironment.getApplication())
    private var starts = 0
    private val finished = mutableListOf<String>()

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun visible(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    private fun start() {
        // 10 × 0.25 gives the added speed 2.5 and the end speed 12.5, a 25% gain; the first lambda
        // counts start calls and the trailing one collects each finish text.
        view.setNetSpeedData(10f, 0.25f, 100, 1000, { starts++ }) { finished += it }
        assertEquals("10.0", text(R.id.tv_curSpeed))
        assertEquals("2.5", text(R.id.tv_addSpeed))
    }

    /**
     * idleFor moves the looper clock forward and runs every message that falls due within that
     * span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun animatesToEndSpeedAndReportsGain() {
        start()
        idle(1300)
        assertEquals("12.5", text(R.id.tv_endSpeed))
        assertEquals("+25.0%", text(R.id.tv_add_percent))
        assertEquals(view.MSG_END, text(R.id.tv_net_desc))
        assertEquals(listOf(true, true, false),
                listOf(R.id.ll_endSpeed, R.id.lottie_trophy, R.id.rel_addSpeed_content).map(::visible))
        assertEquals(1, starts)
        assertEquals(listOf("优化后速度+25.0%"), finished)
    }

    @Test
    fun releaseBeforeDelayKeepsStartState() {
        start()
        // Calling release before any time passes stops the scheduled steps, so after 1300 ms even
        // the start counter is still 0.
        view.release()
        idle(1300)
        assertEquals("10.0", text(R.id.tv_curSpeed))
        assertEquals("", text(R.id.tv_endSpeed))
        assertEquals(view.MSG_PRE, text(R.id.tv_net_desc))
        assertEquals(listOf(false, false, true),
                listOf(R.id.ll_endSpeed, R.id.lottie_trophy, R.id.rel_addSpeed_content).map(::visible))
        assertEquals(0, starts)
        assertEquals(emptyList<String>(), finished)
    }
}

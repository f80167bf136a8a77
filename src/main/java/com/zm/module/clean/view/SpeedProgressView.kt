/*
 * A horizontal bar view. onDraw fills a round-ended track across the whole view, then draws over
 * it a bar of the same height whose width is progress times the view width. animate drives
 * setProgress from a ValueAnimator and forwards each frame to the caller. reset detaches and
 * cancels any running animator.
 */
package com.zm.module.clean.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zm.module.clean.R

/**
 * 加速进度条：圆角轨道上画出 progress（0..1）所占的一段。
 */
class SpeedProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val rect = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.netspeed_progress_track) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.netspeed_progress) }

    /** 设置进度，redraw 为 true 时立即重画。 */
    fun setProgress(value: Float, redraw: Boolean) {
        // Clamping keeps the bar inside the track: 1.4 draws as full and -0.2 as empty.
        progress = value.coerceIn(0f, 1f)
        if (redraw) invalidate()
    }

    /** 在 duration 毫秒内把进度从 0 推到 target：先 onStart，每帧 onUpdate(当前值)，最后 onEnd。 */
    fun animate(target: Float, duration: Long, onStart: () -> Unit, onUpdate: (Float) -> Unit, onEnd: () -> Unit) {
        // Stops the previous run first, so its callbacks cannot fire during the new one.
        reset()
        animator = ValueAnimator.ofFloat(0f, target).apply {
            this.duration = duration
            addUpdateListener {
                val value = it.animatedValue as Float
                setProgress(value, true)
                // onUpdate receives the raw animated value, so a target above 1 reports values
                // past 1 while the bar stays full.
                onUpdate(value)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = onStart()
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }

    /** 停止动画（不再回调）并清零。 */
    fun reset() {
        // Listeners are removed before cancel because cancel would otherwise call onAnimationEnd,
        // which would run the caller's onEnd for a stopped animation.
        animator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
        setProgress(0f, true)
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height gives round ends. At progress 0.1 on a 200 by 20 px view,
        // the filled bar is 20 px wide and draws as a circle.
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, trackPaint)
        if (progress > 0f) {
            rect.right = width * progress
            canvas.drawRoundRect(rect, r, r, progressPaint)
        }
    }
}

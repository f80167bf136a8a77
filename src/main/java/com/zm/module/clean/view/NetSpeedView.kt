/*
 * Plays a network speed-up animation. After inflating its layout, the view resets itself to an
 * empty starting state. setNetSpeedData fills in the start and added speeds, then after a delay
 * drives speedProgressView through start, update and end callbacks. Those callbacks switch from
 * the in-progress panel to the end panel with the trophy animation, and report back through
 * startAnim and finishAnim. One handler holds the delayed run, so a new call or release drops any
 * run still waiting.
 */
package com.zm.module.clean.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zm.module.clean.R
import kotlinx.android.synthetic.main.layout_view_netspeed.view.*
import java.text.DecimalFormat

class NetSpeedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val MSG_PRE: String = "正在分析网络带宽"
    val MSG_DOING: String = "正在提升上网速度"
    val MSG_END: String = "恭喜您，加速成功！"

    private val df by lazy { DecimalFormat("0.0") }
    /**
     * Created lazily, so the no-argument Handler binds to the looper of the thread that first uses
     * it.
     */
    private val mHandler by lazy { Handler() }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_view_netspeed, this, true)
        init()
    }

    private fun init() {
        resetViews()
    }

    private fun resetViews() {
        rel_addSpeed_content.visibility = View.VISIBLE
        ll_endSpeed.visibility = View.GONE
        lottie_trophy.visibility = View.GONE
        lottie_trophy.cancelAnimation()

        tv_curSpeed.text=""
        tv_curSpeed_unit.text="MB/s"
        tv_addSpeed.text=""
        tv_addSpeed_unit.text="MB/s"
        tv_endSpeed.text=""
        tv_endSpeed_unit.text="MB/s"

        speedProgressView.setProgress(0f,true)
    }

    fun setNetSpeedData(startNet: Float, addedPercent: Float, delay:Long, duration: Long,
                        startAnim: () -> Unit = {}, finishAnim: (addedDesc: String) -> Unit = {}) {
        resetViews()

        tv_curSpeed.text=df.format(startNet)
        // With startNet 2.0 and addedPercent 0.35 this shows 0.7; the end panel later shows
        // "+35.0%" and an end speed of 2.7.
        tv_addSpeed.text=df.format(startNet*addedPercent)
        tv_net_desc.text=MSG_PRE

        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            speedProgressView.animate(addedPercent, duration, {
                lottie_trophy.visibility = View.GONE
                lottie_trophy.cancelAnimation()

                startAnim()
            }, {
                rel_addSpeed_content.visibility = View.VISIBLE
                ll_endSpeed.visibility = View.GONE

                // The callback value scales the start speed, so a value of 0.35 on a start of 2.0
                // shows 2.7.
                tv_curSpeed.text=df.format(startNet*(1+it))
                tv_addSpeed.text=df.format(startNet*addedPercent)
                tv_net_desc.text=MSG_DOING
            }) {
                rel_addSpeed_content.visibility = View.GONE
                ll_endSpeed.visibility = View.VISIBLE
                lottie_trophy.visibility = View.VISIBLE
                lottie_trophy.playAnimation()

                val addedTxt = "+" + df.format(addedPercent * 100) + "%"
                tv_add_percent.text=addedTxt
                tv_endSpeed.text=df.format(startNet*(1+addedPercent))
                tv_net_desc.text= MSG_END

                finishAnim("优化后速度" + addedTxt)
            }
        }, delay)
    }

    /**
     * Drops any delayed run that has not fired yet and stops both the trophy and progress
     * animations.
     */
    fun release() {
        mHandler.removeCallbacksAndMessages(null)
        lottie_trophy?.cancelAnimation()
        speedProgressView?.reset()
    }
}

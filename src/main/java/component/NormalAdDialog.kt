/*
 * A coin reward dialog fragment that is set up through its setters before it is shown.
 * onCreateView fills in the labels and wires the button and the close view. With an empty
 * videoAdName, the button calls onRewardListener directly. Otherwise it shows that video ad
 * through VideoAdHelper and calls onRewardListener from the ad's onReward.
 */
package component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bravavik.android.ad.VideoAdHelper
import com.zm.module.clean.R

/**
 * 金币弹窗：显示金币数、星级和按钮文字；按钮播放 videoAdName 指定的视频广告，
 * 获得奖励后回调 onRewardListener（无视频广告名时直接回调）；关闭按钮回调 onCloseListener。
 */
class NormalAdDialog : DialogFragment() {

    private var coin = 0
    private var type = 0
    private var activityId = ""
    private var buttonText = ""
    private var videoAdName = ""
    private var dialogAdName = ""
    private var starNum = 0
    /**
     * Both listeners default to no-ops, so a click with no listener set does nothing.
     */
    private var onCloseListener: () -> Unit = {}
    private var onRewardListener: () -> Unit = {}

    companion object {
        fun newInstance() = NormalAdDialog()
    }

    fun setCoin(coin: Int) { this.coin = coin }
    fun setType(type: Int) { this.type = type }
    fun setActivityId(activityId: String) { this.activityId = activityId }
    fun setButtonText(buttonText: String) { this.buttonText = buttonText }
    fun setVideoAdName(videoAdName: String) { this.videoAdName = videoAdName }
    fun setDialogAdName(dialogAdName: String) { this.dialogAdName = dialogAdName }
    fun setStarNum(starNum: Int) { this.starNum = starNum }
    fun setOnCloseListener(listener: () -> Unit) { onCloseListener = listener }
    fun setOnRewardListener(listener: () -> Unit) { onRewardListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_normal_ad, container, false) as ViewGroup
        // With coin 50, the label reads +50.
        root.findViewById<TextView>(R.id.normal_ad_coin).text = "+$coin"
        // A starNum of 3 gives three star characters and 0 gives an empty label; a negative count
        // makes repeat throw IllegalArgumentException.
        root.findViewById<TextView>(R.id.normal_ad_star).text = "★".repeat(starNum)
        val button = root.findViewById<TextView>(R.id.normal_ad_button)
        // 无按钮文字时保留布局中的默认文字
        if (buttonText.isNotEmpty()) button.text = buttonText
        button.setOnClickListener {
            if (videoAdName.isEmpty()) {
                onRewardListener()
            } else {
                // The cast needs the fragment to be attached to a FragmentActivity when the button
                // is clicked.
                VideoAdHelper.showVideoAd(activity as FragmentActivity, videoAdName, root,
                    object : VideoAdHelper.AdListener() {
                        override fun onReward() {
                            // The helper's own onReward runs first, then the dialog's reward
                            // callback.
                            super.onReward()
                            onRewardListener()
                        }
                    })
            }
        }
        // The close view only calls onCloseListener and does not dismiss the dialog, so the
        // listener has to call close() for the dialog to go away.
        root.findViewById<View>(R.id.normal_ad_close).setOnClickListener { onCloseListener() }
        return root
    }

    fun close() {
        // isAdded skips fragments that are not attached. The state-loss variant still allows the
        // dismiss after the activity has saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }
}

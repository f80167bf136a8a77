/*
 * Shows video ads through VideoAdHelper from an activity, a lifecycle owner or a fragment, and
 * reuses one NormalAdDialog for every dialog request. The videoAd overloads run the caller's
 * callback on reward, while the chapingAd overloads run it on ad close. The activity and
 * LifecycleOwner videoAd overloads gate on AdConfigManager.hasBlackConfig(); the fragment videoAd
 * and both chapingAd overloads gate on VideoAdHelper.isAdDisabled(). showNormalAdDialog rewrites
 * the shared dialog's fields before each show, so calls share its state.
 */
package utils

import ad.repository.AdConfigManager
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bravavik.android.ad.VideoAdHelper
import com.zm.common.router.KueRouter
import com.zm.common.utils.ToastUtils
import component.NormalAdDialog

object NormalAdDialogUtils {
    /**
     * A single instance lives as long as this object, so each showNormalAdDialog call overwrites
     * the previous settings and listeners, and only one such dialog can be shown at once.
     */
    private var dialog = NormalAdDialog.newInstance()

    fun videoAd(
        activity: FragmentActivity, view: ViewGroup, videoAdName: String,
        rawCallback: () -> Unit = {}
    ) {
        // Returning here skips the toast as well, and the callback never runs.
        if (AdConfigManager.hasBlackConfig()) return
        ToastUtils.toast("正在加载视频")
        VideoAdHelper.showVideoAd(
            activity, videoAdName, view,
            object : VideoAdHelper.AdListener() {
                override fun onReward() {
                    super.onReward()
                    // The callback is invoked only from onReward, not when the ad closes.
                    rawCallback()
                }
            })

    }
    fun videoAd(
        owner: LifecycleOwner,
        view: ViewGroup, videoAdName: String,
        rawCallback: () -> Unit = {}
    ) {
        if (AdConfigManager.hasBlackConfig()) return
        ToastUtils.toast("正在加载视频")
        VideoAdHelper.showVideoAd(
            owner, videoAdName, view,
            object : VideoAdHelper.AdListener() {
                override fun onReward() {
                    super.onReward()
                    rawCallback()
                }
            })

    }
    fun chapingAd(
        fragment: Fragment?,
        view: ViewGroup, videoAdName: String,
        rawCallback: () -> Unit = {}
    ) {
        if (!VideoAdHelper.isAdDisabled()) {
            if (VideoAdHelper.canShowAd(videoAdName)) {
                // For example, a last click at 10000 ms and a current time of 10300 ms differ by
                // 300, which is under 500, so no ad is shown; the absolute value also blocks a
                // click time stamped up to 500 ms ahead.
                if (Math.abs(System.currentTimeMillis()-KueRouter.mLastClickTime) < 500) return  //频控
                // The fragment must be non-null once the checks pass, or the !! throws
                // NullPointerException.
                VideoAdHelper.showVideoAd(
                    fragment!!, videoAdName, view,
                    object : VideoAdHelper.AdListener() {
                        override fun onAdClose() {
                            super.onAdClose()
                            // The callback runs on close, whether or not a reward was earned.
                            rawCallback()
                        }
                    })
            }
        }
    }

    fun videoAd(
        fragment: Fragment?,
        view: ViewGroup, videoAdName: String,
        rawCallback: () -> Unit = {}
    ) {
        if (!VideoAdHelper.isAdDisabled()) {
            // This overload gates on isAdDisabled instead of the black config used by the activity
            // and owner overloads.
            ToastUtils.toast("正在加载视频")
            VideoAdHelper.showVideoAd(
                fragment!!, videoAdName, view,
                object : VideoAdHelper.AdListener() {
                    override fun onReward() {
                        super.onReward()
                        rawCallback()
                    }
                })
        }
    }
    fun chapingAd(
        owner: LifecycleOwner,
        view: ViewGroup, videoAdName: String,
        rawCallback: () -> Unit = {}
    ) {
        if (!VideoAdHelper.isAdDisabled()) {
            if (VideoAdHelper.canShowAd(videoAdName)) {
                if (Math.abs(System.currentTimeMillis()-KueRouter.mLastClickTime) < 500) return  //频控
                VideoAdHelper.showVideoAd(
                    owner, videoAdName, view,
                    object : VideoAdHelper.AdListener() {
                        override fun onAdClose() {
                            super.onAdClose()
                            rawCallback()
                        }
                    })
            }
        }
    }
    fun showNormalAdDialog(
        fragment:Fragment?,
        coin: Int,
        type: Int = 0,
        activityId: String = "",
        buttonText: String = "",
        videoAdName: String = "",
        dialogAdName: String,
        starNum: Int = 0,
        callback: () -> Unit = {}
    ) {
        // The shared instance may still be on screen, so it is dismissed, and its removal run at
        // once, before its fields are replaced and it is added again.
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
            dialog.fragmentManager?.executePendingTransactions()
        }
        dialog.setCoin(coin)
        dialog.setType(type)
        dialog.setActivityId(activityId)
        dialog.setButtonText(buttonText)
        dialog.setVideoAdName(videoAdName)
        dialog.setDialogAdName(dialogAdName)
        dialog.setStarNum(starNum)
        // Closing only hides the dialog; the caller's callback does not run on this path.
        dialog.setOnCloseListener {
            dialog.close()
        }
        dialog.setOnRewardListener {
            // The callback runs before dismissal, and the dismiss is skipped if the dialog is no
            // longer attached.
            callback()
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        }
        // Back presses and outside touches cannot dismiss it, so only the two listeners close it.
        dialog.isCancelable = false
        // With a null fragment or fragment manager, the dialog is configured but not shown.
        fragment?.fragmentManager?.let {
            dialog.show(it, "normalad")
        }
    }
}

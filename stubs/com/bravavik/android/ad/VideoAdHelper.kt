/*
 * Stand-in for the ad service's VideoAdHelper, which is not rebuilt here: there is no ad network, ads
 * are enabled, and a shown ad reports at once that it was watched (onReward) and closed (onAdClose).
 */
package com.bravavik.android.ad

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object VideoAdHelper {

    open class AdListener {
        open fun onReward() {}
        open fun onAdClose() {}
    }

    fun isAdDisabled(): Boolean = false

    fun canShowAd(adName: String): Boolean = true

    fun showVideoAd(activity: FragmentActivity, adName: String, view: ViewGroup, listener: AdListener) =
        show(listener)

    fun showVideoAd(owner: LifecycleOwner, adName: String, view: ViewGroup, listener: AdListener) =
        show(listener)

    fun showVideoAd(fragment: Fragment, adName: String, view: ViewGroup, listener: AdListener) =
        show(listener)

    private fun show(listener: AdListener) {
        listener.onReward()
        listener.onAdClose()
    }
}

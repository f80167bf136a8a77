/*
 * Exercises NormalAdDialogUtils under Robolectric with framework fragments and a VideoAdHelper
 * whose showVideoAd reports a reward and a close at once. init resets DeviceCache and commits a
 * host fragment. settle runs pending fragment transactions and the main looper, so each show or
 * click takes effect before the asserts. The tests cover the video and chaping ad helpers running
 * the callback unless a recent click time blocks them, and the coin dialog under tag "normalad"
 * paying out only through its button. They also cover a second show from a child fragment.
 */
package utils

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bravavik.android.device.DeviceCache
import com.zm.common.router.KueRouter
import com.zm.module.clean.R
import component.NormalAdDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NormalAdDialogUtilsTest {
    /**
     * FragmentActivity here extends android.app.Activity, so fragmentManager below is the
     * framework manager that holds host and the dialog.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val view = FrameLayout(activity)
    private val host = Fragment()
    private var calls = 0

    @Before
    fun init() {
        DeviceCache.initialized = false
        DeviceCache.initialize(RuntimeEnvironment.getApplication(), "q")
        activity.fragmentManager.beginTransaction().add(host, "host").commit()
        settle()
    }

    @After
    fun reset() {
        // The tests set this shared click time to now to block a call, so zeroing it keeps later
        // tests unblocked.
        KueRouter.mLastClickTime = 0
    }

    private fun settle() {
        activity.fragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown() = activity.fragmentManager.findFragmentByTag("normalad") as NormalAdDialog?

    private fun show(fragment: Fragment?) {
        NormalAdDialogUtils.showNormalAdDialog(fragment, 100, buttonText = "领取",
            videoAdName = "v", dialogAdName = "d") { calls++ }
        settle()
    }

    private fun click(id: Int) {
        shown()!!.dialog.findViewById<TextView>(id).performClick()
        settle()
    }

    @Test
    fun videoAndChapingAdsRunCallback() {
        NormalAdDialogUtils.videoAd(activity, view, "v") { calls++ }
        // The toast appears, and the callback runs once from the listener that showVideoAd calls
        // at once.
        assertEquals("正在加载视频", ShadowToast.getTextOfLatestToast())
        assertEquals(1, calls)
        NormalAdDialogUtils.chapingAd(host, view, "c") { calls++ }
        assertEquals(2, calls)
        // A click time of just now makes the next chapingAd do nothing, so calls stays at 2.
        KueRouter.mLastClickTime = System.currentTimeMillis()
        NormalAdDialogUtils.chapingAd(host, view, "c") { calls++ }
        assertEquals(2, calls)
    }

    @Test
    fun coinDialogRewardsOnButtonAndClosesWithout() {
        // A null fragment shows no dialog and does not throw.
        show(null)
        assertNull(shown())

        show(host)
        val dialog = shown()!!.dialog
        assertEquals("+100", dialog.findViewById<TextView>(R.id.normal_ad_coin).text.toString())
        assertEquals("领取", dialog.findViewById<TextView>(R.id.normal_ad_button).text.toString())
        // The button runs the callback and dismisses the dialog, while the close button below
        // dismisses it without running the callback.
        click(R.id.normal_ad_button)
        assertEquals(1, calls)
        assertNull(shown())

        show(host)
        click(R.id.normal_ad_close)
        assertEquals(1, calls)
        assertNull(shown())
    }

    @Test
    fun coinDialogShowsAgainWhileShowingUnderAnotherManager() {
        val child = Fragment()
        host.childFragmentManager.beginTransaction().add(child, "child").commit()
        host.childFragmentManager.executePendingTransactions()
        show(host)
        // Showing from child, whose manager is host.childFragmentManager, while the host's dialog
        // is up leaves one showing dialog under the child's manager and none under the activity's.
        show(child)
        val again = host.childFragmentManager.findFragmentByTag("normalad") as NormalAdDialog
        assertNull(shown())
        assertEquals(true, again.dialog.isShowing)
    }
}

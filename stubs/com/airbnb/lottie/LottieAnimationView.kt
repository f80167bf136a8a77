// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie's animation renderer, AAR only): a plain
// ImageView that shows its src drawable still; playing and cancelling do nothing.
package com.airbnb.lottie

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class LottieAnimationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    fun playAnimation() {}

    fun cancelAnimation() {}
}

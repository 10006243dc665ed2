/*
 * Creates the sticky banner after the root's first layout, for the case where
 * StickyBannerItem.bind ran before the view was laid out. It follows the same size, create and
 * attach steps as the immediate path in bind.
 */
package app.banner.items

import android.view.View
import ui.binding4.StickyBannerBinding
import app.ui.units.DpConverter
import com.yandex.mobile.ads.banner.BannerAdSize

class StickyBannerLayoutListener(
    val stickyBinding: StickyBannerBinding,
    val itemRef: StickyBannerItem
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes the listener one-shot. Without this, every later layout pass
        // would create and load another ad.
        view.removeOnLayoutChangeListener(this)

        val currentBinding = stickyBinding
        val resources = currentBinding.root.resources.displayMetrics
        val widthDp = resources.widthPixels / currentBinding.rightPane.resources.displayMetrics.density

        val adSize = BannerAdSize.stickySize(
            currentBinding.root.context,
            DpConverter.convert(widthDp)
        )

        val createdAd = itemRef.createBannerAd(currentBinding, adSize)
        // Storing the ad lets later binds reuse it. It also makes any previously created ad see a
        // mismatch and destroy itself when it loads.
        itemRef.adView = createdAd

        StickyBannerItem.attachBannerAd(currentBinding, createdAd)
    }
}

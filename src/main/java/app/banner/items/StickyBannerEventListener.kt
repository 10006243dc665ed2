/*
 * Reacts to load events of one BannerAdView by showing or hiding the banner pane of the binding
 * captured when the ad was created. On success it first checks whether the owning StickyBannerItem
 * still refers to this ad view.
 */
package app.banner.items

import android.view.View
import ui.binding4.StickyBannerBinding
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError

class StickyBannerEventListener(
    var adView: BannerAdView,
    val owner: StickyBannerItem,
    val binding: StickyBannerBinding
) : BannerAdEventListener {

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // A failed load leaves the pane collapsed so the row takes no space.
        binding.rightPane.visibility = View.GONE
    }

    override fun onAdLoaded() {
        // A newer ad view has replaced this one; drop the stale view
        if (owner.adView != adView) {
            adView.destroy()
            return
        }
        binding.rightPane.visibility = View.VISIBLE
    }
}

// Stand-in for Yandex Mobile Ads (not served by any registry): loads no ad and reports that (onAdFailedToLoad).
package com.yandex.mobile.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var adSize: BannerAdSize? = null
    private var adUnitId: String? = null
    private var listener: BannerAdEventListener? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setAdSize(size: BannerAdSize) {
        adSize = size
    }

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    /** No ad network here: the listener is told (on the main thread, as after a real request) that no ad came. */
    fun loadAd(request: AdRequest) {
        handler.post {
            listener?.onAdFailedToLoad(AdRequestError(AdRequestError.Code.NO_FILL, "No ad: ads are not available in this build"))
        }
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        removeAllViews()
    }
}

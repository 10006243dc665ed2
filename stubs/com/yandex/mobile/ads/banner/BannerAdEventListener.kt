// Stand-in for Yandex Mobile Ads (not served by any registry): events of a banner load.
package com.yandex.mobile.ads.banner

import com.yandex.mobile.ads.common.AdRequestError

interface BannerAdEventListener {
    fun onAdLoaded()

    fun onAdFailedToLoad(adRequestError: AdRequestError)
}

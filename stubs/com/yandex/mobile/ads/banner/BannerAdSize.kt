// Stand-in for Yandex Mobile Ads (not served by any registry): the size asked for a banner.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        /** A full-width sticky banner of the given width (dp); the height is left to the (absent) ad. */
        @JvmStatic
        fun stickySize(context: Context, width: Int): BannerAdSize = BannerAdSize(width, 0)
    }
}

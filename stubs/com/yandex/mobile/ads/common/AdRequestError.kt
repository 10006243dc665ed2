// Stand-in for Yandex Mobile Ads (not served by any registry): why no ad was loaded.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }

    override fun toString(): String = "AdRequestError(code=$code, description=$description)"
}

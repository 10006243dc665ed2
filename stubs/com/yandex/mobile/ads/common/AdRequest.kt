// Stand-in for Yandex Mobile Ads (not served by any registry): an ad request (no options are used).
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

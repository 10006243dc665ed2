// Stand-in for Varioqub (Yandex remote config / A/B tests, not served by any registry): no experiments; every value is its default.
package com.yandex.varioqub.config

object Varioqub {
    /** No fetched config to activate. */
    @JvmStatic
    fun activateConfig() = Unit

    /** Nothing was fetched, so the default is the value. */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = defaultValue
}

// Stand-in for Varioqub (not served by any registry): told how a config fetch ended.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {
    fun onSuccess()

    fun onError(message: String, error: FetchError)
}

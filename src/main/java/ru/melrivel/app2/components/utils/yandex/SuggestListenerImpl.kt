package ru.melrivel.app2.components.utils.yandex

import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestSession
import com.yandex.runtime.Error

/**
 * MapKit suggest listener: hands the suggested items to [onSuccess] and a failed request's error to
 * [onError] (by default it is logged).
 */
class SuggestListenerImpl(
    private val onError: (Error) -> Unit = { android.util.Log.w("SuggestListenerImpl", "suggest failed: $it") },
    private val onSuccess: (List<SuggestItem>) -> Unit,
) : SuggestSession.SuggestListener {

    override fun onResponse(suggest: List<SuggestItem>) = onSuccess(suggest)

    override fun onError(error: Error) = onError.invoke(error)
}

/*
 * Checks a subscription-creation response as an RxJava Function returning a Single, suited to
 * flatMap. A saved response passes through unchanged, and anything else becomes a failed Single.
 */
package ru.melrivel.app2.ui.screen.search_result_list.fragment

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CreateSubscriptionResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error

//@formatter:off
private object SearchResultListFragmentViewModelImplCreateSubscribe1 : Function<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>, Single<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>>> {
    override fun apply(t: ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>): Single<ApiV3BaseResponse<ApiV3CreateSubscriptionResponse>> =
        if (t.response?.isSaved == true) {
            Single.just(t)
        } else {
            // A null response or null isSaved also lands here. Without a server error object, a
            // fallback ApiV3Error carrying the localized generic error text is emitted.
            Single.error(t.response?.error
                ?: ApiV3Error("", App.appContext.getString(R.string.error_occurred)))
        }
}
//@formatter:on

package network

import app.network3.ApiErrorParser
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse

/** The v4 API's error answer this failure carries (its globalError for the user), null for another failure. */
fun Throwable.getApiError(): ApiV4ErrorResponse? = ApiErrorParser.parse(this)

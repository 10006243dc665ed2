package apierrors

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor

/**
 * The API v4 error carried by this throwable (an HTTP error body), or null when it holds none.
 */
fun Throwable.parseApiError(): ApiV4ErrorResponse? = ApiErrorProcessor.extractV4Error(this)

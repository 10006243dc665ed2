package apierrors

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse

/**
 * The API v4 error this throwable carries, or null; the same as [parseApiError].
 */
fun Throwable.toApiV4ErrorResponse(): ApiV4ErrorResponse? = parseApiError()

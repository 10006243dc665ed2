/*
 * Data-class exception with an optional HTTP code and message, both defaulting to null.
 */
package zaltafen.sdk.global.utils.exceptions

public data class ZaltaFenServerException(val httpCode: Int? = null, override val message: String? = null) : ZaltaFenException()

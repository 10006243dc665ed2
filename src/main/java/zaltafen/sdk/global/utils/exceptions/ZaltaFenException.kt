/*
 * Open base exception with no message, which both the not-found and server exceptions extend.
 */
package zaltafen.sdk.global.utils.exceptions

public open class ZaltaFenException: Exception()

/*
 * Subclass of the base exception whose message is a required, non-null string.
 */
package zaltafen.sdk.global.utils.exceptions

public class ZaltaFenNotFoundException(override val message: String) : ZaltaFenException()

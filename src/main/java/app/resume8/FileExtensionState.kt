/*
 * Sealed set of outcomes for checking a file's extension: none, unsupported (with the extension),
 * or unknown.
 */
package app.resume8

sealed class FileExtensionState {
    object NoExtension : FileExtensionState()
    data class UnsupportedExtension(val extension: String?) : FileExtensionState()
    object UnknownExtension : FileExtensionState()
}

/*
 * Encodes a source's full byte content as one Base64 string; Android's DEFAULT flag wraps the
 * output with line breaks.
 */
package ru.melrivel.app2.shared.takefile.converter

import android.util.Base64
import ru.melrivel.app2.shared.takefile.source.Source

internal class Base64SourceConverter<S : Source<*>> : SourceConverter<S, String>() {

    override operator fun invoke(source: S): String {
        val bytes = source.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}

/*
 * Reads all bytes behind a content Uri through the context's ContentResolver, and closes the
 * stream after reading.
 */
package ru.melrivel.app2.shared.takefile.source

import android.content.Context
import android.net.Uri
import java.io.IOException

class UriSource(private val context: Context, uri: Uri) : Source<Uri>(uri) {
    @Throws(IOException::class, NullPointerException::class)
    override fun toByteArray(): ByteArray {
        // A null stream raises NullPointerException instead of returning empty bytes.
        context.contentResolver.openInputStream(source)?.use {
            return it.readBytes()
        } ?: throw NullPointerException("InputStream is null")
    }
}

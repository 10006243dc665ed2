/*
 * Reads a picked file's extension and size from its Uri and tests them against four allowed
 * extensions and a byte limit.
 */
package ru.melrivel.app2.features.resume.create.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.documentfile.provider.DocumentFile

object UploadFileUtil {

    fun getExtension(
        context: Context,
        uri: Uri
    ): String? {
        // content Uris take the extension from the resolver's MIME type and may yield null. Other
        // Uris take it from the Uri text.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = context.contentResolver
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(cr.getType(uri))
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
        }
    }

    fun getFileSize(
        context: Context,
        uri: Uri
    ): Long {
        // Returns 0 when no DocumentFile can be made, and isValidFileSize accepts 0.
        return DocumentFile.fromSingleUri(context, uri)?.length() ?: 0L
    }

    /**
     * The match is exact and case-sensitive, so "PNG" is rejected.
     */
    fun isValidExtension(extension: String): Boolean {
        return extension == JPG ||
                extension == JPEG ||
                extension == PNG ||
                extension == PDF
    }

    fun isValidFileSize(size: Long): Boolean {
        // The range is inclusive: 5242880 bytes (5 × 1024 × 1024) passes and 5242881 fails.
        return size in 0..LIMIT_UPLOAD_FILE_SIZE
    }

    const val JPG = "jpg"
    const val JPEG = "jpeg"
    const val PNG = "png"
    const val PDF = "pdf"

    const val LIMIT_UPLOAD_FILE_SIZE = 5242880 // 5 MB
}

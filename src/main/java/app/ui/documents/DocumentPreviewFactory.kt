/*
 * Picks a preview icon for a document. The first non-empty url among medium, small and original
 * becomes a PDF drawable when its extension is pdf, and a url icon otherwise. The result is null
 * when images is null or every url is empty.
 */
package app.ui.documents

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.components.ui.compose.composables.IconSource

fun buildPreview(context: Context, images: DocumentImages?): IconSource? {
    val medium = images?.urlMedium?.takeIf { it.isNotEmpty() }
    val small = images?.urlSmall?.takeIf { it.isNotEmpty() }
    val original = images?.urlOriginal?.takeIf { it.isNotEmpty() }

    // First non-empty url wins: medium, then small, then original
    val urlString = medium ?: small ?: original
    val iconSource = urlString?.let {
        val url = Uri.parse(it)
        // For content uris the extension is mapped from the MIME type the content resolver
        // reports; other urls take it from the url text itself.
        val keyFile = if ("content" == url.scheme) {
            MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(url))
        } else {
            MimeTypeMap.getFileExtensionFromUrl(url.toString()).toString()
        }

        if (keyFile == "pdf") {
            IconSource.OfResource(ru.melrivel.app2.theme.R.drawable.ic_attach_pdf_24)
        } else {
            IconSource.OfUrl(it)
        }
    }

    return iconSource
}

/*
 * Opens a resume attachment by working out the MIME type of its original URL. Images are shown in
 * the app through the coordinator, which also gets the small version, while any other type or an
 * unknown one goes to the browser. A file without an original URL is ignored.
 */
package ru.melrivel.app2.features.resume.create.domain.scenario

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.shared.usecase.browser.LaunchBrowserUseCase

class ShowResumeFileScenario(
    private val context: Context,
    private val launchBrowser: LaunchBrowserUseCase,
    private val resumeCoordinator: CreateResumeCoordinator
) {
    operator fun invoke(file: DocumentImages) {
        val fileUrl = file.urlOriginal ?: return
        val uri = Uri.parse(fileUrl)
        // Content URIs are resolved by the ContentResolver and others by extension: a URL ending
        // in photo.jpg gives jpg and image/jpeg, while report.pdf gives application/pdf and opens
        // in the browser.
        val type = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toString()
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        if (type != null && type.startsWith("image/")) {
            resumeCoordinator.showImage(fileUrl, file.urlSmall)
        } else {
            launchBrowser(fileUrl)
        }
    }

    companion object
}

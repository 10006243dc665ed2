/*
 * Keeps one camera photo file under a fixed name. Call getFileForPhoto before the camera writes to
 * the file, then call getPhotoFileUri afterwards to share the file.
 */
package ru.melrivel.app2.components.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class FileHelper {
    companion object {
        private const val LAST_CAMERA_PHOTO_NAME = "LAST_CAMERA_PHOTO_NAME"

        /**
         * Deletes any earlier photo and returns the path without creating the file; the caller
         * must write to it.
         */
        fun getFileForPhoto(dir: File): File {
            val lastPhoto = File(dir, LAST_CAMERA_PHOTO_NAME)

            if (lastPhoto.exists()) {
                lastPhoto.delete()
            }

            return File(dir, LAST_CAMERA_PHOTO_NAME)
        }

        /**
         * Returns null until a photo exists at that path. Otherwise it returns a content URI under
         * the app's provider authority.
         */
        fun getPhotoFileUri(context: Context, dir: File): Uri? {
            val lastPhoto = File(dir, LAST_CAMERA_PHOTO_NAME)

            if (lastPhoto.exists()) {
                return FileProvider.getUriForFile(context, "ru.melrivel.app2.fileprovider", lastPhoto)
            }

            return null
        }
    }
}

/*
 * Opens a chooser for an image-capture intent that writes into a new JPEG in the public Pictures
 * folder. It yields that Uri on success and null otherwise. createIntent stores the file and Uri
 * in fields that parseResult later reads.
 */
package ru.melrivel.app2.shared.takefile.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContract
import java.io.File
import java.util.Date

class TakePhotoActivityResultContract : ActivityResultContract<String, Uri?>() {
    private var uri: Uri? = null
    private var file: File? = null

    private fun createImageFile(context: Context) {
        // The file is created before capture and is deleted again when the user cancels.
        val file = File.createTempFile(
            "JPEG_" + Date().time,
            ".jpg",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        )
        this.file = file
        // The authority is the package name plus .provider and must match a FileProvider declared
        // by the app.
        uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
    override fun createIntent(context: Context, input: String): Intent = Intent(
        MediaStore.ACTION_IMAGE_CAPTURE
    ).apply {
        createImageFile(context)
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }.let { Intent.createChooser(it, input) }

    /**
     * Any code other than RESULT_OK returns null; the returned intent is ignored because the photo
     * is already at uri.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = if (resultCode != Activity.RESULT_OK) {
        file?.delete()
        null
    } else uri
}

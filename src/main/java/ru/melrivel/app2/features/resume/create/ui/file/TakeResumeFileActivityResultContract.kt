/*
 * Opens a system chooser for picking an image or PDF file, using the input string as the chooser
 * title, and returns the picked content Uri or null.
 */
package ru.melrivel.app2.features.resume.create.ui.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

internal class TakeResumeFileActivityResultContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        val mimeTypes = arrayOf("image/*", "application/pdf")
        intent.type = mimeTypes.joinToString("|")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        return Intent.createChooser(intent, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) {
            intent?.data
        } else {
            null
        }

    companion object
}

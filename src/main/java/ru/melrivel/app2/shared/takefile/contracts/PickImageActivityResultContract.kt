/*
 * Launches a system chooser for picking an image and turns the returned result into the picked
 * content Uri or null.
 */
package ru.melrivel.app2.shared.takefile.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickImageActivityResultContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        val imageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        }

        // The input string becomes the chooser's title.
        return Intent.createChooser(imageIntent, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick or an absent result intent yields null.
        return if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
    }
}

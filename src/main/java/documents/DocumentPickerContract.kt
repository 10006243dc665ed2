/*
 * Wraps a system content picker as an activity-result contract. The input string becomes the
 * chooser title, and the result is the picked content Uri or null.
 */
package documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class DocumentPickerContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // The type is the listed MIME types joined with "|", and the same types also go as an
        // array in EXTRA_MIME_TYPES.
        intent.type = DOCUMENT_MIME_TYPES.joinToString("|")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, DOCUMENT_MIME_TYPES.toTypedArray())
        return Intent.createChooser(intent, input)
    }

    /**
     * Returns null on cancel, on any code other than RESULT_OK, or when there is no result intent;
     * otherwise returns intent.data, which may itself be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data;

    companion object {
        val DOCUMENT_MIME_TYPES = listOf(
            "application/pdf",
            "text/rtf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword",
            "application/dot",
            "application/dotx",
            "application/odt"
        )
    }
}

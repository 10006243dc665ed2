/*
 * Builds and starts a mailto intent to the support address, with a subject from resources and a
 * body of app and device details.
 */
package app.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.network3.NetworkInfoProvider
import app.resources.ResourceProvider

class SupportEmailSender(
    private val supportEmail: String,
    private val context: Activity,
    private val resources: ResourceProvider,
    private val deviceInfo: NetworkInfoProvider
) {

    /**
     * An exception from startActivity, such as ActivityNotFoundException when no app handles the
     * intent, goes into the Result instead of being thrown.
     */
    fun sendSupportEmail(): Result<Unit> = runCatching {
        context.startActivity(createSupportEmailIntent())
    }

    fun createSupportEmailIntent(): Intent {
        val subject = resources.getString(R.string.about_support_email_subject)
        // ACTION_SENDTO with a mailto URI limits handlers to apps that accept email.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The body opens with ten blank lines before the details, and network status prints the
        // isUnmetered boolean, while version and build are fixed text.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "\n\n\n\n\n\n\n\n\n\n" +
                "Jobboard.example version: 5.98.1" +
                "\n Build: 2021059801" +
                "\nDevice manufacturer: ${Build.MANUFACTURER}" +
                "\nDevice model: ${Build.MODEL}" +
                "\nCarrier name: ${deviceInfo.operatorName} " +
                "\nOS version: ${Build.VERSION.RELEASE}" +
                "\nSDK version: ${Build.VERSION.SDK_INT}" +
                "\nNetwork status: ${deviceInfo.isUnmetered} " +
                "\nUser id: null"
        )
        return intent
    }
}

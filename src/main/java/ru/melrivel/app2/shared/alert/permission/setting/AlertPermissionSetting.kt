/*
 * Builds a dialog that sends the user to this app's system settings page, filling in the title,
 * message and button every time create() runs.
 */
package ru.melrivel.app2.shared.alert.permission.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import ru.melrivel.app2.R

class AlertPermissionSetting(context: Context) : AlertDialog.Builder(context) {

    override fun create(): AlertDialog {
        setTitle(R.string.permission_settings_dialog_title)
        setMessage(context.getString(R.string.permission_settings_dialog_message))
        // The package URI carries this app's own package name, so the details screen opens for
        // this app.
        setPositiveButton(R.string.permission_settings_action) { _, _ ->
            // Opens the application's system settings screen
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            )
        }

        // The content is set just before the parent builds, so any title or message set on the
        // builder earlier is replaced.
        return super.create()
    }
}

/*
 * Supplies a Google-backed settings client, creating a new GoogleSettingsClient bound to the given
 * activity on every call.
 */
package ru.melrivel.app2.components.services.google.location

import android.app.Activity
import ru.melrivel.app2.components.services.location.MelrivelSettingsClient
import ru.melrivel.app2.components.services.location.MelrivelSettingsClientProvider

class GoogleSettingsClientProvider : MelrivelSettingsClientProvider {

	override fun provide(activity: Activity): MelrivelSettingsClient = GoogleSettingsClient(activity)
}

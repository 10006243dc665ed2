/*
 * Adapts a Google location-settings response to the app's response type; nothing is read from the
 * response here.
 */
package ru.melrivel.app2.components.services.google.location

import com.google.android.gms.location.LocationSettingsResponse
import ru.melrivel.app2.components.services.location.MelrivelLocationSettingsResponse

class GoogleLocationSettingsResponse(response: LocationSettingsResponse) : MelrivelLocationSettingsResponse() {
}

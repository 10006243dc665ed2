/*
 * Checks the device location settings through Google's SettingsClient for the activity given to
 * the constructor. Optional fields of the app request are copied only when non-null, the priority
 * is translated, and the resulting Google task is wrapped as an app task.
 */
package ru.melrivel.app2.components.services.google.location

import android.app.Activity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationServices
import ru.melrivel.app2.components.services.google.location.tasks.LocationSettingsTask
import ru.melrivel.app2.components.services.location.MelrivelLocationSettingsRequest
import ru.melrivel.app2.components.services.location.MelrivelLocationSettingsResponse
import ru.melrivel.app2.components.services.location.MelrivelSettingsClient
import ru.melrivel.app2.components.services.tasks.MelrivelTask

class GoogleSettingsClient(internal val activity: Activity) : MelrivelSettingsClient {

	override fun checkLocationSettings(
		request: MelrivelLocationSettingsRequest,
		flag: Boolean
	): MelrivelTask<MelrivelLocationSettingsResponse> {
		val builder = LocationSettingsRequest.Builder()
		// A null alwaysShow leaves the builder's own setting unchanged.
		request.alwaysShow?.apply { builder.setAlwaysShow(this) }
		request.locationRequest?.let { rlr ->
			builder.addLocationRequest(LocationRequest().apply {
				// The Google request receives only a priority, found from the app priority with
				// balanced power accuracy passed as the default.
				priority = LocationRequestPriority.find(
					rlr.priority,
					LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
				)
			})
		}

		val client = LocationServices.getSettingsClient(activity)
		// The check runs asynchronously; its outcome arrives through the returned task.
		val task = client.checkLocationSettings(builder.build())
		return LocationSettingsTask(task)
	}
}

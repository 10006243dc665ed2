package ru.melrivel.app2.components.services.google.location.tasks

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import ru.melrivel.app2.components.services.exception.MelrivelException
import ru.melrivel.app2.components.services.google.base.toMelrivelException
import ru.melrivel.app2.components.services.google.location.GoogleLocationSettingsResponse
import ru.melrivel.app2.components.services.location.MelrivelLocationSettingsResponse
import ru.melrivel.app2.components.services.tasks.MelrivelTask

class LocationSettingsTask constructor(val task: Task<LocationSettingsResponse>) :
    MelrivelTask<MelrivelLocationSettingsResponse> {

    override fun addOnSuccessListener(l: (MelrivelLocationSettingsResponse) -> Unit): MelrivelTask<MelrivelLocationSettingsResponse> =
        apply {
            // The response must be non-null, or the listener throws; the listener always gets a
            // fresh GoogleLocationSettingsResponse and never sees the response contents.
            task.addOnSuccessListener { response -> response!!; l(GoogleLocationSettingsResponse(response)) }
        }

    override fun addOnFailureListener(onFailure: (MelrivelException) -> Unit): MelrivelTask<MelrivelLocationSettingsResponse> =
        apply {
            // A resolvable failure reaches the listener as a resolvable exception.
            task.addOnFailureListener { onFailure(it.toMelrivelException()) }
        }
}

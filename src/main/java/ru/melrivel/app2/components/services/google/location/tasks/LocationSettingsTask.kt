package ru.melrivel.app2.components.services.google.location.tasks

import rx.adapters.ResultFunctionAdapter

import googlelocation.GoogleLocationSettingsResult

import locationsettings.LocationSettingsResult

import com.google.android.gms.tasks.zzw

import servicetasks.ServiceTask

class LocationSettingsTask constructor(val task: zzw) :
    ServiceTask<LocationSettingsResult> {

    override fun addOnSuccessListener(l: (LocationSettingsResult) -> Unit): ServiceTask<LocationSettingsResult> =
        apply {
            // The response must be non-null, or the listener throws; the listener always gets a
            // fresh GoogleLocationSettingsResult and never sees the response contents.
            task.g(ResultFunctionAdapter({ response -> response!!; l(GoogleLocationSettingsResult()) },9))
        }
}

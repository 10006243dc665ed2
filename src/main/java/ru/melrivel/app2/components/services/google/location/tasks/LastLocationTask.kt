package ru.melrivel.app2.components.services.google.location.tasks

import rx.adapters.CallbackFunctionAdapter

import android.location.Location

import com.google.android.gms.tasks.zzw

import servicetasks.ServiceTask

/**
 * Adapts a task that yields a Location to ServiceTask; addOnSuccessListener returns this task
 * itself, so calls can be chained.
 */
class LastLocationTask(val task: zzw) :
    ServiceTask<Location> {

    override fun addOnSuccessListener(l: (Location) -> Unit): ServiceTask<Location> =
        apply {
            task.g(
                CallbackFunctionAdapter(l,9)
            )
        }
}

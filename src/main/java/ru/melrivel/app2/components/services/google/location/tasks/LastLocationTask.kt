package ru.melrivel.app2.components.services.google.location.tasks

import android.location.Location
import com.google.android.gms.tasks.Task
import ru.melrivel.app2.components.services.exception.MelrivelException
import ru.melrivel.app2.components.services.google.base.toMelrivelException
import ru.melrivel.app2.components.services.tasks.MelrivelTask

/**
 * Adapts a task that yields a Location to MelrivelTask; addOnSuccessListener returns this task
 * itself, so calls can be chained.
 */
class LastLocationTask(val task: Task<Location>) :
    MelrivelTask<Location> {

    override fun addOnSuccessListener(l: (Location) -> Unit): MelrivelTask<Location> =
        apply {
            task.addOnSuccessListener { l(it) }
        }

    override fun addOnFailureListener(onFailure: (MelrivelException) -> Unit): MelrivelTask<Location> =
        apply {
            task.addOnFailureListener { onFailure(it.toMelrivelException()) }
        }
}

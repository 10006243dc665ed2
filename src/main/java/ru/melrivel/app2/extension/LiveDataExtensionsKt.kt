/*
 * Registers a lifecycle-bound LiveData observer that hands each emitted value to a plain Kotlin
 * lambda.
 */
package ru.melrivel.app2.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) = observe(
	owner,
	Observer<T> {
		observer.invoke(it)
	}
)

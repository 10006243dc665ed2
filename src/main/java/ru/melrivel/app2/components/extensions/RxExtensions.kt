/*
 * Turns a Flowable into LiveData that is updated on each item. The subscription is held by the
 * given CompositeDisposable, whose disposal stops updates.
 */
package ru.melrivel.app2.components.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

fun <T : Any> Flowable<T>.toLiveData(
    compositeDisposable: CompositeDisposable,
    onError: (Throwable) -> Unit = {},
): LiveData<T> {
    val result = MutableLiveData<T>()
    compositeDisposable += this
        .subscribe(
            { result.postValue(it) },
            {
                onError(it)
            }
        )
    return result
}

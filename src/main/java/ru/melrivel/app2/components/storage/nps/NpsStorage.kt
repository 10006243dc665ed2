/*
 * Contract for two NPS flags, was-shown and should-be-shown, with one-shot reads and writes plus a
 * stream of the should-be-shown state.
 */
package ru.melrivel.app2.components.storage.nps

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.Optional

interface NpsStorage {

    fun setNpsWasShown(wasShown: Boolean): Completable

    fun isNpsWasShown(): Single<Optional<Boolean>>

    fun isNpsShouldBeShown(): Single<Optional<Boolean>>

    fun setNpsShouldBeShown(value: Boolean): Completable

    fun subscribeNpsShouldBeShown(): Observable<Boolean>
}

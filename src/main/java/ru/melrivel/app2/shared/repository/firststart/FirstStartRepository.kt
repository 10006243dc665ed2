/*
 * Reads and records the first-start flag as deferred Rx operations.
 */
package ru.melrivel.app2.shared.repository.firststart

import io.reactivex.Completable
import io.reactivex.Single

interface FirstStartRepository {
    fun isFirstStart(): Single<Boolean>
    fun setFirstStart(): Completable
}

/*
 * Wraps blocking first-start flag access in Rx, so storage is touched only when a result is
 * subscribed, on the subscriber's thread.
 */
package ru.melrivel.app2.shared.repository.firststart

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.other.OtherStorage

class FirstStartRepositoryImpl(
    private val otherStorage: OtherStorage
) : FirstStartRepository {

    override fun setFirstStart(): Completable {
        return Completable.fromAction { otherStorage.setFirstStart() }
    }

    override fun isFirstStart(): Single<Boolean> {
        // Each subscription reads the flag afresh.
        return Single.fromCallable { otherStorage.isFirstStart() }
    }
}

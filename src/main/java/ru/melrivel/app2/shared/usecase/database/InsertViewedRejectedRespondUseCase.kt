/*
 * Wraps a single database write: invoke builds a ViewedRejectedRespond from the resume id, passes
 * it to the DAO's insert and returns that Completable unchanged.
 */
package ru.melrivel.app2.shared.usecase.database

import io.reactivex.Completable
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond

class InsertViewedRejectedRespondUseCase(
    private val database: AppDatabase
) {
    operator fun invoke(resumeId: Int): Completable {
        return database.viewedRejectedRespondDao().insert(
            ViewedRejectedRespond(
                resumeId
            )
        )
    }
}

/*
 * Turns the visits DAO's stream of shown-vacancy rows into a stream of vacancy id sets, emitting
 * again each time the DAO's Flowable emits.
 */
package ru.melrivel.app2.shared.vacancysnippet.data.repository

import io.reactivex.Flowable
import ru.melrivel.app2.shared.database.AppDatabase

class VacancyShowRepositoryImpl(private val database: AppDatabase) : VacancyShowRepository {

    override fun subscribeOnShowVacancy(): Flowable<Set<Int>> {
        return database.vacancyVisitsDao()
            .getAllShowedVacancies()
            .map { showedVacancies -> showedVacancies.map { it.vacancyId }.toSet() }
    }

}

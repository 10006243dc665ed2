/*
 * Declares one contract: a Flowable that emits sets of integer ids.
 */
package ru.melrivel.app2.shared.vacancysnippet.domain.repository

import io.reactivex.Flowable

interface VacancyShowRepository {
    fun subscribeOnShowVacancy(): Flowable<Set<Int>>
}

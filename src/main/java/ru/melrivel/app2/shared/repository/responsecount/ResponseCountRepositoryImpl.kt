/*
 * Keeps per-vacancy response counts in the local database. It takes the count DAO from AppDatabase
 * once at construction and forwards each call to it.
 */
package ru.melrivel.app2.shared.repository.responsecount

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.shared.database.dao.VacancyResponseCountDao
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount

class ResponseCountRepositoryImpl(database: AppDatabase) : ResponseCountRepository {
    private val vacancyResponseCountDao: VacancyResponseCountDao = database.vacancyResponseCountDao()

    override fun increaseCount(vacancyId: Int) =
        vacancyResponseCountDao.insertOrIncreaseCount(vacancyId)

    /**
     * get returns a nullable snapshot, while observe returns LiveData whose value type is also
     * nullable.
     */
    override fun get(vacancyId: Int): VacancyResponseCount? = vacancyResponseCountDao.get(vacancyId)
    override fun observe(vacancyId: Int): LiveData<VacancyResponseCount?> = vacancyResponseCountDao.observe(vacancyId)
}

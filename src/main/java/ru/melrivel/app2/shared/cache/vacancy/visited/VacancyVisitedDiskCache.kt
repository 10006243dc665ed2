/*
 * Backs the visited-vacancy cache with the visits DAO taken from AppDatabase. Each Cache operation
 * maps onto a single DAO call.
 */
package ru.melrivel.app2.shared.cache.vacancy.visited

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit

class VacancyVisitedDiskCache(database: AppDatabase) : Cache<Int, VacancyVisit> {

    private val dao = database.vacancyVisitsDao()

    override fun set(id: Int, value: VacancyVisit?) {
        // A null value is ignored and does not delete anything. The id argument is not used here,
        // so the row is written from the VacancyVisit alone.
        value?.let { dao.setVacancyVisited(it) }
    }

    override fun clear(id: Int) {
        dao.clear(id)
    }

    override fun clearAll() {
        dao.clearAll()
    }

    override fun get(id: Int): VacancyVisit? {
        return dao.getVacancyVisit(id)
    }

    override fun observe(id: Int): LiveData<VacancyVisit?> {
        return dao.getVacancyVisitLiveData(id)
    }
}

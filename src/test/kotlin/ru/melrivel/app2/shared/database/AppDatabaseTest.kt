/*
 * Each test gets a fresh in-memory AppDatabase, built before it and closed after it. Main-thread
 * queries are allowed, so DAO calls and blocking Rx reads run directly on the test thread. The
 * tests go through the DAOs or ResponseCountRepositoryImpl and check counts, replacement on
 * insert, duplicates and ordering. One test builds the separate components AppDatabase, because
 * the shown-vacancies DAO is taken from it.
 */
package ru.melrivel.app2.shared.database

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.database.entitiy.ShowedVacancies
import ru.melrivel.app2.shared.database.dao.SearchFilterDao_Impl
import ru.melrivel.app2.shared.database.entitiy.SearchFilterEntity
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit
import ru.melrivel.app2.shared.database.entitiy.ViewedRejectedRespond
import ru.melrivel.app2.shared.repository.responsecount.ResponseCountRepositoryImpl

/** The Room DAOs of AppDB on Robolectric's SQLite (in-memory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Without allowMainThreadQueries, Room throws on synchronous queries made from the main
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun responseCountStartsAtOneThenIncreasesAndIsClearedPerVacancy() {
        val repository = ResponseCountRepositoryImpl(db)
        assertNull(repository.get(5))

        // Two increases for 5 give 2 and one for 6 gives 1, so the first increase creates the row
        // with a count of 1.
        repository.increaseCount(5)
        repository.increaseCount(5)
        repository.increaseCount(6)
        assertEquals(2, repository.get(5)!!.count)
        assertEquals(1, repository.get(6)!!.count)

        // Clearing 5 leaves 6 untouched. After that, the DAO's own increaseCount(5) returns 0,
        // while the repository's increaseCount is the path that creates a first row.
        db.vacancyResponseCountDao().clear(5)
        assertNull(repository.get(5))
        assertEquals(1, repository.get(6)!!.count)
        assertEquals(0, db.vacancyResponseCountDao().increaseCount(5))
    }

    @Test
    fun vacancyVisitKeepsTheLatestVisitAndClears() {
        val dao = db.vacancyVisitsDao()
        assertNull(dao.getVacancyVisit(1))

        // The second visit for id 1 replaces the first, so 200 is kept and ids 1 and 2 make two
        // rows.
        dao.setVacancyVisited(VacancyVisit(1, 100L))
        dao.setVacancyVisited(VacancyVisit(1, 200L))
        dao.setVacancyVisited(VacancyVisit(2, 50L))
        assertEquals(200L, dao.getVacancyVisit(1)!!.lastVisitAt)
        assertEquals(2, dao.getAllShowedVacancies().blockingFirst().size)

        dao.clear(1)
        assertNull(dao.getVacancyVisit(1))
        dao.clearAll()
        assertEquals(0, dao.getAllShowedVacancies().blockingFirst().size)
    }

    @Test
    fun shownVacanciesAreKeptOnceEachAndCleared() {
        // A second in-memory database of the other AppDatabase class, closed at the end of the
        // test.
        val components = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ru.melrivel.app2.components.database.AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = components.showedVacanciesDao()
        // Adding 7 twice still leaves one row for 7. The ids are sorted before comparison because
        // their order is not asserted.
        listOf(7, 7, 8).forEach { dao.add(ShowedVacancies(it)) }
        assertEquals(listOf(7, 8), dao.getAllShowedVacancies().blockingGet().map { it.idVacancies }.sorted())
        dao.deleteAll()
        assertEquals(0, dao.getAllShowedVacancies().blockingGet().size)
        components.close()
    }

    @Test
    fun viewedRejectedRespondIsStoredOnceAndASecondInsertFails() {
        val dao = db.viewedRejectedRespondDao()
        dao.insert(ViewedRejectedRespond(9)).test().assertComplete()
        // A duplicate id makes the Completable report an error to its subscriber rather than throw
        // at the call.
        dao.insert(ViewedRejectedRespond(9)).test().assertError(Throwable::class.java)
    }

    @Test
    fun searchFilterHistoryIsNewestFirstAndDeleteAllEmptiesIt() {
        // The generated DAO implementation is built directly on the database.
        val dao = SearchFilterDao_Impl(db)
        dao.insert(SearchFilterEntity(timestamp = 10L, filter = "old")).test().assertComplete()
        // The first insert leaves userId at its default, which comes back as null below.
        dao.insert(SearchFilterEntity(userId = 3, timestamp = 20L, filter = "new")).test().assertComplete()

        val history = dao.subscribeOnFilterHistory().blockingFirst()
        // History is ordered by timestamp, newest first: 20 comes before 10.
        assertEquals(listOf("new", "old"), history.map { it.filter })
        assertEquals(3, history[0].userId)
        assertNull(history[1].userId)

        dao.deleteAll().test().assertComplete()
        assertEquals(0, dao.subscribeOnFilterHistory().blockingFirst().size)
    }
}

package ru.melrivel.app2.components

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.database.AppDatabase
import ru.melrivel.app2.components.database.entitiy.LogEntity
import java.util.concurrent.Executors

/**
 * The app's logs database (AppDatabase, as Room builds it by name) keeps what LogsDao's queries say:
 * the support mail's logs newest first, a second insert of one id refused, deleteTo drops the older.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseRulesTest {

    @Test
    fun logsAreReadNewestFirstAndAnIdIsStoredOnce() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "AppDB").build()
        val logs = db.logsDao()
        // Room refuses blocking queries on the main thread, as in the app
        Executors.newSingleThreadExecutor().submit {
            logs.insert(LogEntity("a", "first", "2024-01-01T10:00"))
            logs.insert(LogEntity("b", "second", "2024-01-02T10:00"))
            assertTrue(runCatching { logs.insert(LogEntity("a", "again", "2024-01-03T10:00")) }.exceptionOrNull() is SQLiteConstraintException)
            assertEquals(listOf("second", "first"), logs.getLogs().blockingGet().map { it.message })

            logs.deleteTo("2024-01-02")
            assertEquals(listOf("b"), logs.getLogs().blockingGet().map { it.id })
        }.get()
        db.close()
    }
}

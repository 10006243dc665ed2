package ru.melrivel.app2.shared.usecase

import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import ru.melrivel.app2.components.storage.SP_NAME_DICTIONARY
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.AppTest

/**
 * The vacancy screen's experience dictionary through the app's Koin: a server version newer than
 * the stored copy loads the dictionary from the server and stores it; the next call, with the
 * versions equal, answers from the stored copy without asking the server.
 */
@RunWith(RobolectricTestRunner::class)
class DictionaryUseCaseTest : AppTest() {

    @Test
    fun aNewerServerVersionIsLoadedOnceAndStored() {
        val koin = GlobalContext.get()
        val useCase = koin.get<DictionaryUseCase>()
        val expected = mapOf("1" to "No experience", "2" to "1 to 3 years")

        assertEquals(expected, useCase.getExperienceLevelsDictionary().blockingGet())
        assertEquals("2", koin.get<SharedPreferences>(named(SP_NAME_DICTIONARY)).getString("experience-levels_version", null))
        assertEquals(expected, useCase.getExperienceLevelsDictionary().blockingGet())
        assertEquals(1, backend.requests.count { it.endsWith("/api/v3/experience-levels") })
    }
}

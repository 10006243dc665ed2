/*
 * Runs the NPS experiment on a preferences DataStore file in a temporary folder, checking that
 * responds are stored only while it is enabled and that showPopup turns true once the stored count
 * reaches respondsCountLimit.
 */
package ru.melrivel.app2.features.rating

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import ru.melrivel.app2.features.rating.expirement.nps.responds.VacancyRespondsNpsExperiment
import ru.melrivel.app2.shared.storage.rating.RatingStorageImpl

/** The NPS survey after N vacancy responds: what is counted and when the survey is asked for. */
class VacancyRespondsNpsExperimentTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun respondsCountOnlyWhileEnabledAndTheSurveyIsAskedForAtTheLimit() = runBlocking {
        // A new folder per run means the stored count starts at 0.
        val storage = RatingStorageImpl(
            PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "rating.preferences_pb") }),
            false
        )
        // Limit 2: once enabled, the first respond stores 1 and leaves showPopup false; the second
        // stores 2 and sets it.
        val experiment = VacancyRespondsNpsExperiment(storage).apply { respondsCountLimit = 2 }

        // Still disabled, so nothing is stored.
        experiment.increaseRespondsCount()
        assertEquals(0, storage.getResponseCount())

        experiment.isEnabled = true
        experiment.increaseRespondsCount()
        assertFalse(experiment.showPopup.value)
        experiment.increaseRespondsCount()
        assertEquals(2, storage.getResponseCount())
        assertTrue(experiment.showPopup.value)
    }
}

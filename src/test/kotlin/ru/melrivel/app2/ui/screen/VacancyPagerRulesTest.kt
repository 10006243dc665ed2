package ru.melrivel.app2.ui.screen

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl

/**
 * The vacancy pager's start page: the target's index in the available list, or a one-page list
 * of the target when it is not there; paging keeps the list and the state survives in the handle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyPagerRulesTest {

    @Test
    fun startPageIsTheTargetsIndexOrAOnePageListOfTheTarget() {
        val found = VacancyPagerFragmentViewModelImpl(SavedStateHandle(), 7, listOf(5, 7, 9)).getPagerPosition()
        assertEquals(1, found.position)
        assertEquals(listOf(5, 7, 9), found.availableList)

        val missing = VacancyPagerFragmentViewModelImpl(SavedStateHandle(), 4, listOf(5, 7, 9)).getPagerPosition()
        assertEquals(0, missing.position)
        assertEquals(listOf(4), missing.availableList)
    }

    @Test
    fun pageChangeKeepsTheListAndASavedStateWins() {
        val handle = SavedStateHandle()
        VacancyPagerFragmentViewModelImpl(handle, 7, listOf(5, 7, 9)).onPageChanged(2)

        // A view model rebuilt over the same handle (process restore) reads the saved page.
        val restored = VacancyPagerFragmentViewModelImpl(handle, 5, listOf(1)).getPagerPosition()
        assertEquals(2, restored.position)
        assertEquals(listOf(5, 7, 9), restored.availableList)
    }
}

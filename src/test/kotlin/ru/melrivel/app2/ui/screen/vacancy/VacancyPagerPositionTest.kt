/*
 * Checks how the vacancy pager view model chooses its pages and the starting page from the clicked
 * id and the loaded ids. The test needs no state beyond an empty SavedStateHandle.
 */
package ru.melrivel.app2.ui.screen.vacancy

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentViewModelImpl

/** The vacancy pager's pages: the loaded ids with the clicked one shown, or the clicked one alone when they lack it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyPagerPositionTest {

    @Test
    fun theClickedVacancyIsShownAmongTheLoadedOnes() {
        // Id 12 sits at index 1 in [11, 12, 13], so the pager starts there and keeps all three
        // ids.
        val position = VacancyPagerFragmentViewModelImpl(SavedStateHandle(), 12, listOf(11, 12, 13)).pagerPosition
        assertEquals(1, position.position)
        assertEquals(listOf(11, 12, 13), position.availableList)
    }

    @Test
    fun aVacancyTheListLacksIsPagedAlone() {
        // Id 40 is not in the list, so the pages shrink to [40] and the position is 0.
        val model = VacancyPagerFragmentViewModelImpl(SavedStateHandle(), 40, listOf(11, 12, 13))
        assertEquals(0, model.pagerPosition.position)
        assertEquals(listOf(40), model.pagerPosition.availableList)
    }
}

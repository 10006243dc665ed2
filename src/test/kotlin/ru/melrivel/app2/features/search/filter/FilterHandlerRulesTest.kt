/*
 * Drives FilterHandlerImpl over a real FilterRepositoryImpl and an ABTestingManager that answers
 * only the shift-and-relocation flag. Edits go through the handler's change methods, and the
 * values it publishes are read through filterData after applyFilter.
 */
package ru.melrivel.app2.features.search.filter

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.shared.handlers.filter.FilterHandlerImpl
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.repository.filter.FilterRepositoryImpl

/**
 * The legacy filter screen's rules (FilterHandlerImpl, the app's single filter holder): the default
 * filter follows the "without shift and relocation" experiment, the shift switch keeps schedule 7
 * excluded at most once, and a reset reaches the results only when it is applied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterHandlerRulesTest {

    /**
     * Only isWithoutShiftRelocationTarget has a value. Every other member calls error(), which
     * throws, so these tests pass only while the handler reads nothing else.
     */
    private fun experiment(target: Boolean) = object : ABTestingManager {
        override val isWithoutShiftRelocationTarget = target
        override val isShowWorkAreas get() = error("unused")
        override val isExtendedVacancySnippet get() = error("unused")
        override fun isShowIntro() = error("unused")
        override val isShowIntroValue get() = error("unused")
        override fun isNewResponseFlowTarget() = error("unused")
        override val isNewResponseFlowTargetValue get() = error("unused")
        override val isNewFilterTarget get() = error("unused")
        override val tags get() = error("unused")
        override val abTestVersion get() = error("unused")
        override fun reset() = error("unused")
    }

    /**
     * Applies first, then reads the published DataFilter. The !! assumes applyFilter always leaves
     * a value.
     */
    private fun applied(handler: FilterHandlerImpl): DataFilter = handler.apply { applyFilter() }.filterData.value!!

    @Test
    fun defaultFilterFollowsTheExperiment() {
        applied(FilterHandlerImpl(experiment(true), FilterRepositoryImpl())).let {
            assertEquals(listOf(7), it.dataFilterExcludeWorkSchedule)
            // When the experiment is on, the default also hides relocation.
            assertEquals(true, it.isHideRelocation)
        }
        applied(FilterHandlerImpl(experiment(false), FilterRepositoryImpl())).let {
            assertEquals(emptyList<Int>(), it.dataFilterExcludeWorkSchedule)
            // When the experiment is off, isHideRelocation stays null rather than false.
            assertNull(it.isHideRelocation)
        }
    }

    @Test
    fun shiftSwitchExcludesScheduleSevenOnce_andResetIsSeenOnlyWhenApplied() {
        val handler = FilterHandlerImpl(experiment(false), FilterRepositoryImpl())
        handler.onShowSwitchChanged(false)
        // Switching off a second time does not add a second 7.
        handler.onShowSwitchChanged(false)
        assertEquals(listOf(7), applied(handler).dataFilterExcludeWorkSchedule)
        handler.onShowSwitchChanged(true)
        // Switching back on removes the 7, leaving an empty list.
        assertEquals(emptyList<Int>(), applied(handler).dataFilterExcludeWorkSchedule)

        handler.onVacancyNameChanged("kotlin")
        val before = applied(handler)
        handler.resetFilter()
        // Right after resetFilter, the published filter still has the old vacancy name, so the
        // reset is not visible yet.
        assertEquals("kotlin", handler.filterData.value!!.vacancyName)
        val after = applied(handler)
        assertNull(after.vacancyName)
        // After the reset is applied, a location exists with maxDistance 0.
        assertEquals(0, after.location!!.maxDistance)
        // The snapshot taken before the reset still has "kotlin", so the reset did not change that
        // DataFilter in place.
        assertEquals("kotlin", before.vacancyName)
    }
}

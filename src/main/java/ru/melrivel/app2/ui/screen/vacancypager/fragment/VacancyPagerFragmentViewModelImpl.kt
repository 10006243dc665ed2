package ru.melrivel.app2.ui.screen.vacancypager.fragment

import androidx.lifecycle.SavedStateHandle
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class VacancyPagerFragmentViewModelImpl(
    private val stateHandle: SavedStateHandle,
    private val targetVacancyId: Int,
    private val availableVacancies: List<Int>?
) : BaseViewModelImpl(), VacancyPagerFragmentViewModel {

    companion object {
        const val STATE_PAGER_POSITION = "pager_position"
    }

    /**
     * Shared by the vacancy pages: until the user responds from one of them, the similar vacancies
     * show in the plain block; the respond screens set it to false to show the "respond" block.
     */
    var isHideVacanciesForRespond: Boolean = true

    // Falls back to a single-page list with the target vacancy when it is not among the available ones
    override fun getPagerPosition(): PagerPosition =
        stateHandle.get<PagerPosition>(STATE_PAGER_POSITION) ?: run {
            // indexOf returns -1 when the target is absent, and takeIf turns that into null. For
            // example, with [5, 7, 9] and target 7 the position is 1. With target 4 the list
            // becomes [4] and the position is 0.
            val initialPosition = availableVacancies?.indexOf(targetVacancyId)?.takeIf { it >= 0 }
            val availableList = if (initialPosition == null || availableVacancies == null) {
                listOf(targetVacancyId)
            } else {
                availableVacancies
            }
            val pagerPositionState = PagerPosition(initialPosition ?: 0, availableList)
            // The result is stored so that later calls and a restored state reuse it instead of
            // recomputing.
            stateHandle.set(STATE_PAGER_POSITION, pagerPositionState)
            pagerPositionState
        }

    override fun onPageChanged(position: Int) {
        // The page list is kept and only the position is replaced.
        getPagerPosition().also {
            val newPosition = PagerPosition(position, it.availableList)
            stateHandle.set(STATE_PAGER_POSITION, newPosition)
        }
    }

    override fun sendOpenVacancyInAppsFlyer(vacancyId: Int) {
        val args = hashMapOf<String, Any>(
            "af_content_id" to vacancyId,
            "vacancy_id" to vacancyId,
        )
        analyticWrapper.logAppsFlyerEvent("af_content_view", args)
    }
}

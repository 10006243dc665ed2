/*
 * Applies the same resume-time sync of favourite and viewed state as UpdatableListFragment, but
 * the items come from currentList(), which the subclass supplies. Hidden items are not tracked in
 * a separate favourites list and trigger no empty check. resetVacancyState runs in onDestroy
 * instead of after each resume, so the cached state is applied again on every resume until the
 * fragment is destroyed.
 */
package ru.melrivel.app2.shared.core.ui.fragment.updatableList

import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.UpdatableVacancyItem
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel

abstract class UpdatableWithOpenDetectorFragment<VM : UpdatableListViewModel> :
    ScreenOpenDetectorFragment<VM>() {

    /**
     * Returning null skips the item pass on resume.
     */
    abstract fun currentList(): List<BaseListItem>?
    open var canClearCash = true
    open var showOnlyFavourite = false

    override fun onResume() {
        super.onResume()
        updateList()
    }

    private fun updateList() {
        val vacanciesHandler = viewModel.vacanciesHandler
        val shownVacancies = vacanciesHandler.showedVacancysData.value
        val favVacancies = vacanciesHandler.vacancyStateData.value
        if (shownVacancies != null || favVacancies != null) {
            currentList()?.forEach { item ->
                if (item is UpdatableVacancyItem) {
                    item.getItem().let { vacancy ->
                        if (favVacancies != null) {
                            // Example: an item with isFavorite false (0) whose stored state is 1
                            // gets updateFavoriteState(true); a stored -1 leaves the item
                            // unchanged.
                            val persistedFavState = if (vacancy.isFavorite) 1 else 0
                            val storedState = favVacancies.get(vacancy.id, -1)
                            val booleanFav = storedState == 1
                            if (storedState != -1 && storedState != persistedFavState) {
                                item.updateFavoriteState(booleanFav)
                                // Hiding happens only in favourites-only mode and only when the
                                // stored state is 0.
                                if (!booleanFav && showOnlyFavourite) {
                                    item.hide()
                                }
                            }
                        }
                        if (shownVacancies != null && shownVacancies.contains(vacancy.id)) {
                            item.updateShowedState(true)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Reset runs before super.onDestroy, while viewModel is still reachable from this
        // fragment.
        if (canClearCash) viewModel.resetVacancyState()
        super.onDestroy()
    }
}

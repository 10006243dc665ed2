/*
 * On every resume, syncs the vacancy items in the adapter's current list with the state held by
 * the view model's vacanciesHandler. An item whose stored favourite flag differs from its own flag
 * is updated. Items whose id is in the shown set are marked viewed. When only favourites are
 * displayed, an item unfavourited elsewhere is hidden and removed from totalFavorite. The
 * CheckToFavoriteListEmpty listener is called when that list is empty. Afterwards
 * resetVacancyState runs if canClearCash is true.
 */
package ru.melrivel.app2.shared.core.ui.fragment.updatableList

import ru.melrivel.app2.components.models.favorite.DataFavoriteVacancy
import ru.melrivel.app2.shared.core.ui.adapter.UpdatableVacancyItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel

/**
 * Refreshes favourite and viewed state of vacancy items on resume
 */
abstract class UpdatableListFragment<VM : UpdatableListViewModel> : ScreenOpenDetectorFragment<VM>() {
    abstract val adapter: BaseRecyclerPageAdapter

    open var canClearCash = true
    protected var checkEmptyFavorites: CheckToFavoriteListEmpty? = null
    open var showOnlyFavourite = false
    /**
     * Favourites tracked alongside the list; entries are removed here when their item is hidden.
     */
    protected var totalFavorite: ArrayList<DataFavoriteVacancy> = arrayListOf()

    override fun onResume() {
        super.onResume()
        updateList()
    }

    private fun updateList() {
        val vacanciesHandler = viewModel.vacanciesHandler
        val shownVacancies = vacanciesHandler.showedVacancysData.value
        val favVacancies = vacanciesHandler.vacancyStateData.value
        // When neither map has a value, nothing is updated and the state is not reset.
        if (shownVacancies != null || favVacancies != null) {
            adapter.currentList?.forEach { item ->
                if (item is UpdatableVacancyItem) {
                    item.getItem().let { vacancy ->
                        if (favVacancies != null) {
                            // Example: the item has isFavorite true (1) and the stored state is 0,
                            // so they differ and updateFavoriteState(false) runs. A stored -1
                            // means no record for that id, and the item is left alone.
                            val persistedFavState = if (vacancy.isFavorite) 1 else 0
                            val storedState = favVacancies.get(vacancy.id, -1)
                            val booleanFav = storedState == 1
                            if (storedState != -1 && storedState != persistedFavState) {
                                item.updateFavoriteState(booleanFav)
                                if (!booleanFav && showOnlyFavourite) {
                                    item.hide()
                                    // Если элемент скрыт, нужно удалить его из общего хранилища
                                    var haveElement = -1
                                    // Scans the whole list, so with duplicate ids the last
                                    // matching index wins and only that one entry is removed.
                                    totalFavorite.withIndex().forEach {
                                        if (it.value.id == vacancy.id) {
                                            haveElement = it.index
                                        }
                                    }
                                    if (totalFavorite.size != 0 && haveElement != -1) {
                                        totalFavorite.removeAt(haveElement)
                                    }
                                    // Fires after any hide that leaves the list empty, including
                                    // when it was already empty beforehand.
                                    if (totalFavorite.size == 0) {
                                        checkEmptyFavorites?.checkEmpty()
                                    }
                                }
                            }
                        }
                        // The viewed flag is only ever set to true here, never cleared.
                        if (shownVacancies != null && shownVacancies.contains(vacancy.id)) {
                            item.updateShowedState(true)
                        }
                    }
                }
            }
            // if we need to clear cash in props
            if (canClearCash) viewModel.resetVacancyState()
        }
    }

    interface CheckToFavoriteListEmpty {
        fun checkEmpty()
    }
}

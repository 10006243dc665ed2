/*
 * A dialog view model that keeps a state flow of items plus a loading flag. On creation it marks
 * the state as loading and fetches items from the data source's repository inside launchLoader. It
 * then switches to the main dispatcher and replaces the state with the fetched list and loading
 * false.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.motivator.variatC

import androidx.lifecycle.ViewModel
import data.ShowMoreDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchLoader
import state.AutoresponseShowMoreState

class AutoresponseShowMoreDialogViewModelImpl(
    private val dataSource: ShowMoreDataSource
) : ViewModel() {

    val itemsState = MutableStateFlow(AutoresponseShowMoreState(emptyList(), true))

    init {
        val items = itemsState.value.items
        // Keeps the current list, empty at this point, and sets loading to true.
        itemsState.value = AutoresponseShowMoreState(items, true)
        launchLoader {
            val list = dataSource.repository.getItems()
            withContext(DispatchersProvider.main()) {
                itemsState.value = AutoresponseShowMoreState(list, false)
            }
        }
    }
}

/*
 * Stores the bottom bar state under the "state" key of a SavedStateHandle. Setters write through
 * the handle, and the LiveData bound to that key passes each write on to observers.
 */
package ru.melrivel.app2.components.ui.mvvm.bottombar

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bottombar.BottomBarViewModel

class BottomBarViewModelImpl(
    private val stateHandle: SavedStateHandle
) : ViewModel(), BottomBarViewModel {

    private val stateLiveData = stateHandle.getLiveData("state", BottomBarState(favoriteBadge = false))

    override val state: LiveData<BottomBarState> get() = stateLiveData

    override fun setHasFavoriteBadge(hasFavoriteBadge: Boolean) {
        // Copies the stored value to keep its other fields, or builds a new state when the key
        // holds nothing.
        stateHandle["state"] = stateHandle.get<BottomBarState>("state")
            ?.copy(favoriteBadge = hasFavoriteBadge)
            ?: BottomBarState(favoriteBadge = hasFavoriteBadge)
    }

    override fun setDialogShown(dialogShown: Boolean) {
        stateHandle["dialogShown"] = dialogShown
    }
}

package bottombar

import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarState

/**
 * Bottom bar state shared by the screens of the main activity (the favourites badge).
 */
interface BottomBarViewModel {

    val state: LiveData<BottomBarState>

    fun setHasFavoriteBadge(hasFavoriteBadge: Boolean)

    /** A screen of the main activity shows (true) or closed (false) a dialog over the bottom bar. */
    fun setDialogShown(dialogShown: Boolean)
}

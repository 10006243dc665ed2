package viewmodel

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import state.FavoriteState

/** View model of one vacancy's favorite button (FavoriteButton binds it, FavoriteButtonViewModelImpl is it). */
interface FavoriteButtonViewModel {

    fun getState(): LiveData<FavoriteState>

    /** Asks to set the favorite flag; the search/recommendation ids and params go to analytics. */
    fun setFavorite(
        searchId: String?,
        recommendationId: String?,
        additionalParams: ParamsBundle?,
        analyticsSetFavoriteEventName: String?,
        analyticsScreenId: String?,
        isFavorite: Boolean
    )
}

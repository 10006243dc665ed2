package favoritetabs

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.features.favorites.ui.pager.FavoriteScreenId
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * View model of the favourites pager: the badge counter of subscriptions with new vacancies, the
 * rating experiment hook and the tab click analytics.
 */
interface FavoriteTabsView : BaseViewModel {

    val counterData: MutableLiveData<Int>

    fun publishDalmeNix()

    fun trackTabClick(screenId: FavoriteScreenId)
}

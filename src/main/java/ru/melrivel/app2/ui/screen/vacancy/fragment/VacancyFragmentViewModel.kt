/*
 * Defines the contract between the vacancy screen and its view model: the screen observes the
 * exposed streams and calls the methods when the user acts. MutableLiveData fields hold state that
 * the screen renders, such as the vacancy, the favorite flag and the status of the
 * similar-vacancies list. LiveData and SingleLiveEvent fields carry one-off triggers for respond,
 * login, CV creation, map and phone dialogs. Several triggers carry a DataVacancy, so the screen
 * receives the vacancy it should act on.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.google.android.gms.maps.model.LatLng
import kotlin.Pair
import ru.melrivel.app2.components.models.DataPhone
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModel

/**
 * Extends UpdatableListViewModel, so implementations must also meet that interface's list-update
 * members.
 */
interface VacancyFragmentViewModel : UpdatableListViewModel {
    val vacancyData: MutableLiveData<DataVacancy>
    val vacancyRegionLatLonData: MutableLiveData<LatLng>
    val experienceDictionaryData: MutableLiveData<List<DataFilterWorkExperience>>
    val isFavoriteData: MutableLiveData<Boolean>
    val showRespond: LiveData<DataVacancy>
    val showRespondNoCv: LiveData<DataVacancy>
    val isRedirectToLoginActData: MutableLiveData<Boolean>
    val velveRex: LiveData<PagedList<BaseListItem>>
    val showAuthAndCreateCv: LiveData<DataVacancy>
    val showCreateCv: LiveData<DataVacancy>
    val isSimilarVacancyListEmptyData: MutableLiveData<Boolean>
    val isVelveRexLoadingFailed: MutableLiveData<Boolean>
    val eventSimilarVacancyClick: LiveData<DataVacancy>
    val isHasExpressResponse: LiveData<Boolean>
    val analyticsManager: AnalyticsManager
    val showMap: SingleLiveEvent<LatLng>
    /**
     * The pair couples a String with the list of DataPhone entries to show together.
     */
    val showPhoneNumbers: SingleLiveEvent<Pair<String, List<DataPhone>>>

    fun getRegionLocation(regionId: Long)

    fun getVelveRex(vacancyId: Int)

    fun getVacancy(id: Int)

    /**
     * Takes the vacancy as an Int id and the API v4 favorite action type.
     */
    fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType)

    fun checkToAuthAndClick(vacancyId: Int)

    fun navigateToApplyVacancyByNewTarget()

    fun onCallClick()

    fun onRespondCLick()

    fun vacancyIsShowed(id: Int)

    /**
     * Takes the tapped marker's coordinates; showMap is the matching LatLng-typed event.
     */
    fun onMapClick(markerLatLng: LatLng)
}

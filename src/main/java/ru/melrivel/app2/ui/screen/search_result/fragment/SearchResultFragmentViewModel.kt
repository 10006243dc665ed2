/*
 * Declares what a search-result screen's view model exposes: the search request and id, observable
 * filter, vacancy list, subscription and auth state, and actions for a changed vacancy name and
 * for subscribing.
 */
package ru.melrivel.app2.ui.screen.search_result.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.usecase.deeplink.SearchVacancyNavigation

interface SearchResultFragmentViewModel : BaseViewModel {
    val searchParams: ApiV4SearchRequest

    val searchId: String

    val filterData: MutableLiveData<DataFilter>

    /**
     * Null is allowed for the list itself, separate from an empty list.
     */
    val vacancyData: MutableLiveData<List<DataVacancy>?>

    /**
     * Read-only to observers, unlike filterData and vacancyData, which callers can also set.
     */
    val subscriptionCreatedData: LiveData<DataSubscription>

    val navigationDeepLink: SearchVacancyNavigation?

    var dataFilter: DataFilter?

    val hasAuth: MutableLiveData<Boolean>

    val analyticsManager: AnalyticsManager

    val invertExcludeFilters: Boolean

    fun onVacancyNameChanged(name: String)

    fun createSubscription()

    fun goSubScribe()
}

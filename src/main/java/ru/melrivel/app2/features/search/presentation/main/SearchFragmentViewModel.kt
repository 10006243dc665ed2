/*
 * A contract between the main search screen and its view model: the fragment observes the LiveData
 * fields for content and navigation, and forwards user actions through the on methods. Being a
 * LifecycleObserver, an implementation can also react to the fragment's lifecycle once registered.
 */
package ru.melrivel.app2.features.search.presentation.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.popular.DataPopularProfession
import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.stories.DataStory
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.search.domain.models.SearchContent
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The main search screen: its content (history, light vacancies, stories, recommendations), the
 * query and region, and the navigation events the screen turns into transitions.
 */
interface SearchFragmentViewModel : BaseViewModel, LifecycleObserver {

    /**
     * Exposed as MutableLiveData, so the screen can also write the content and loading flag, not
     * only observe them.
     */
    val searchContent: MutableLiveData<SearchContent<SearchFilter>>
    val searchContentLoading: MutableLiveData<Boolean>
    val queryLiveData: LiveData<String>

    /** The search id to open the results with (null: no new id). */
    val showSearch: SingleLiveEvent<String>
    val showVacancy: SingleLiveEvent<DataSearchId<Pair<Int, List<Int>>>>
    val showQuerySuggest: SingleLiveEvent<String>
    /**
     * navEventData is a MutableLiveData rather than a SingleLiveEvent, so it keeps its last value
     * for new observers.
     */
    val navEventData: MutableLiveData<Int>
    val showChangeRegion: SingleLiveEvent<FilterCity>
    val showSuggestRegion: SingleLiveEvent<String>
    /**
     * searchId is a var, the only member the screen can reassign directly.
     */
    var searchId: String
    val updateResponseCount: LiveData<Int>

    fun onCreateResumeClick()
    fun onCreateResumeShow()
    fun onFilterHistoryItemClick(searchFilter: SearchFilter)
    fun onFindClick()
    fun onPopularProfessionClick(profession: DataPopularProfession)
    fun onPopularProfessionsShow()
    fun onPopularWorkClick(work: DataPopularWorkAreas)
    fun onProfessionsStoryClick()
    fun onQueryClick()
    fun onRecommendationStoryClick()
    fun onRegionSelectedClick(query: String)
    fun onResponseProgressClick()
    fun onShowMoreVacanciesClick()
    fun onStoryClick(story: DataStory)
    /**
     * Both story parameters are nullable, so an implementation must handle a story shown without a
     * name or branch.
     */
    fun onStoryShow(storyName: String?, branchId: Int?)
    fun onVacancyClick(vacancy: DataVacancy)
    fun resetCurrentNavigation()
}

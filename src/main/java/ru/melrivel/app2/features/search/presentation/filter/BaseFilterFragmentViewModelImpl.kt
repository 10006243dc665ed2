package ru.melrivel.app2.features.search.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.U_2
import androidx.lifecycle.toLiveData
import cache.InitFacetsUseCase
import ru.melrivel.app2.features.search.presentation.filter.FilterFragmentViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import items.FilterItem
import app.search.PositionOffset
import models.vacancyFields
import responses.TotalCountResponse
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.features.search.domain.usecase.filter.ClearFilterUseCase
import usecase.SubscribeFilterUseCase
import vacancies.VacanciesCountUseCase

internal abstract class BaseFilterFragmentViewModelImpl(
    filterSource: SubscribeFilterUseCase,
    private val filterRepository: VacanciesCountUseCase,
    private val filterStorage: ClearFilterUseCase,
    initFacets: InitFacetsUseCase,
) : BaseViewModelImpl(), FilterFragmentViewModel {

    protected val filterItems = MutableLiveData<List<FilterItem>>()
    /**
     * Filters shown to the view are derived from filterItems through U_2.a.
     */
    private val filters: MediatorLiveData<List<FilterItem>> = U_2.a(filterItems)

    protected val showSpecializations: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showIndustry: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showRegionSuggester: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    protected val showSubwayRadius: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showExclusion: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showQuery: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    /**
     * Lazy so it can be touched from the count chain below; it turns false whenever a new total
     * count is delivered.
     */
    protected val isCountLoading: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(totalCountLiveData) { value = false }
        }
    }

    private var positionOffset: PositionOffset? = null
    private var selectedPosition: Int? = null
    /**
     * Assigned in init before isCountLoading is first read, because that lazy block adds this live
     * data as a source.
     */
    private val totalCountLiveData: LiveData<Int>

    init {
        // Every filter change sets loading and requests a count with zero per page, so only the
        // relevant total is fetched. LATEST keeps only the newest pending filter when counts are
        // slower than edits.
        totalCountLiveData = filterSource.repository.subscribeFilter()
            .toFlowable(BackpressureStrategy.LATEST)
            // Loading lasts until the next total count reaches the live data
            .doOnNext { isCountLoading.value = true }
            .flatMapSingle {
                filterRepository.repository.getTotalCount(
                    filter = it,
                    fields = vacancyFields,
                    perPage = 0,
                    page = 0,
                    jobsGroup = false
                ).subscribeOn(Schedulers.io()).map(TotalCountResponse::relevant)
            }
            .onErrorReturn { 0 }
            .subscribeOn(Schedulers.io())
            .toLiveData()

        // Stays true until facets finish loading, successfully or not.
        isLoading.value = true

        initFacets.repository.init()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    this.isLoading.value = false
                    it.printStackTrace()
                    errorData.value = it
                },
                onComplete = {
                    loadAllData()
                    filterItems.value = buildCachedItems()
                    this.isLoading.value = false
                }
            )
            .addTo(disposables)
    }

    abstract fun loadAllData()
    protected abstract fun buildCachedItems(): ArrayList<FilterItem>
    abstract fun hasChanges(): Boolean

    override fun getTotalCount(): LiveData<Int> = totalCountLiveData
    override fun getCountLoading(): MediatorLiveData<Boolean> = isCountLoading

    override fun getPositionOffset(): PositionOffset? = positionOffset
    override fun getSelectedPosition(): Int? = selectedPosition
    override fun getFilters(): MediatorLiveData<List<FilterItem>> = filters

    override fun getSpecializationsEvent(): SingleLiveEvent<Any> = showSpecializations
    override fun getIndustryEvent(): SingleLiveEvent<Any> = showIndustry
    override fun getRegionSuggesterEvent(): SingleLiveEvent<String> = showRegionSuggester
    override fun getSubwayRadiusEvent(): SingleLiveEvent<Any> = showSubwayRadius
    override fun getExclusionEvent(): SingleLiveEvent<Any> = showExclusion
    override fun getQueryEvent(): SingleLiveEvent<String> = showQuery

    override fun setPositionOffset(positionOffset: PositionOffset) {
        this.positionOffset = positionOffset
    }

    override fun setSelectedPosition(pos: Int) {
        this.selectedPosition = pos

    }

    override fun clearFilters() {
        // Whether the subclass reports changes is passed on to the clear call.
        filterStorage.repository.clearFilters(hasChanges())
        trackEvent("VACANCY-SEARCH-FORM_CLICK_CLEAR")
    }

    override fun onIndustryMore() {
        showIndustry.postValue(Unit)
        trackEvent("VACANCY-SEARCH-FORM_CLICK_INDUSTRY-MORE")
    }

    override fun onSpecializationsMore() {
        showSpecializations.postValue(Unit)
        trackEvent("VACANCY-SEARCH-FORM_CLICK_SPECIALIZATION-MORE")
    }

    override fun onLocationSelected(locationName: String?) {
        // A null name opens the suggester with an empty query rather than being skipped.
        showRegionSuggester.value = locationName.orEmpty()
        trackEvent("VACANCY-SEARCH-FORM_CLICK_LOCATION")
    }

    override fun onMetroClick() {
        showSubwayRadius.postValue(Unit)
        trackEvent("VACANCY-SEARCH-FORM_CLICK_METRO")
    }

    override fun onIgnoreClick() {
        showExclusion.postValue(Unit)
        trackEvent("VACANCY-SEARCH-FORM_CLICK_IGNORE")
    }

    override fun onQueryChanged(query: String?) {
        showQuery.value = query.orEmpty()
    }
}

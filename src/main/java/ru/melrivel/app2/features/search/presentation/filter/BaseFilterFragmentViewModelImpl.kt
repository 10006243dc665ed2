/*
 * Forms the shared base of the search filter screens. It keeps a live count of the vacancies that
 * match the current filter, loads facets once on creation, then asks the subclass to fill and
 * build the filter groups. It also exposes one-shot events that tell the view which sub-screen to
 * open. Subclasses supply loadAllData, buildCachedItems and hasChanges; after the facets load,
 * loadAllData runs before buildCachedItems, and the built groups reach the view through
 * filterItems and its de-duplicated mirror filters. Scroll position, selection and list padding
 * are plain fields kept for the view to restore.
 */
package ru.melrivel.app2.features.search.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import ru.melrivel.app2.features.search.domain.usecase.FacetsInitialLoadingUseCase
import viewmodels.FilterViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.filter3.FilterGroup
import app.search.PositionOffset
import app.search.VacancyFields.vacancyFields
import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.ClearFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.SubscribeFilterUpdatesUseCase
import ru.melrivel.app2.features.search.domain.usecase.search.SearchVacancyUseCase

abstract class BaseFilterFragmentViewModelImpl(
    filterSource: SubscribeFilterUpdatesUseCase,
    private val filterRepository: SearchVacancyUseCase,
    private val filterStorage: ClearFilterUseCase,
    initFacets: FacetsInitialLoadingUseCase,
) : BaseViewModelImpl(), FilterViewModel {

    /**
     * Written by the facet load and by subclasses; the view observes filters, not this field.
     */
    protected val filterItems = MutableLiveData<List<FilterGroup>>()
    /**
     * Filters shown to the view are derived from filterItems through distinctUntilChanged, which builds a MediatorLiveData.
     */
    private val filters: MediatorLiveData<List<FilterGroup>> = filterItems.distinctUntilChanged() as MediatorLiveData<List<FilterGroup>>

    protected val showSpecializations: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showIndustry: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showRegionSuggester: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    protected val showSubwayRadius: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showExclusion: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val showQuery: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    /**
     * The subway-radius screen as the filter fragment opens it: false, it is not the quick filter
     * that opens it. Fired together with showSubwayRadius.
     */
    private val openSubwayRadius: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    protected val openFromFilter: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val openSalaryFilter: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    protected val openEula: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    /**
     * True while a count request is pending and reset to false by each total count. It is lazy, so
     * addSource runs only on first access, after init has assigned totalCountLiveData.
     */
    protected val isCountLoading: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(totalCountLiveData) { value = false }
        }
    }

    private var positionOffset: PositionOffset? = null
    /**
     * Set by the view through the setters and read back through the getters; this class never
     * resets it or positionOffset.
     */
    private var selectedPosition: Int? = null
    /**
     * Kept across view re-creation so a restored list gets its padding before the apply button is
     * measured again.
     */
    private var listBottomPadding: Int? = null
    private val totalCountLiveData: LiveData<Int>

    init {
        // Each filter update becomes a search request with limit 0 and offset 0, so only the
        // relevant total is read. A failed request yields 0 instead of ending the stream. For
        // example, the filter emits, the request fails, the count shows 0 and isCountLoading turns
        // false. The LATEST conversion gives toLiveData the Flowable it needs.
        totalCountLiveData = filterSource()
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            // Loading lasts until the next total count reaches the live data
            .doOnNext { isCountLoading.value = true }
            .flatMapSingle {
                filterRepository(
                    filter = it,
                    fields = vacancyFields,
                    limit = 0,
                    offset = 0,
                    extended = false
                ).subscribeOn(Schedulers.io()).map(SearchResponseDataModel::relevant).onErrorReturn { 0 }
            }
            .onErrorReturn { 0 }
            .subscribeOn(Schedulers.io())
            .toLiveData()

        // Set before the facet request starts and cleared in both outcomes below.
        isLoading.value = true

        // On failure the error goes to errorData and no filter groups are built. On completion,
        // subclass data is loaded first and the groups are then built from it.
        initFacets()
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

    /**
     * loadAllData fills the subclass state that buildCachedItems turns into groups, and hasChanges
     * supplies the argument used by clearFilters.
     */
    abstract fun loadAllData()
    protected abstract fun buildCachedItems(): ArrayList<FilterGroup>
    abstract fun hasChanges(): Boolean

    override fun getTotalCount(): LiveData<Int> = totalCountLiveData
    override fun getCountLoading(): MediatorLiveData<Boolean> = isCountLoading

    override fun getPositionOffset(): PositionOffset? = positionOffset
    override fun getSelectedPosition(): Int? = selectedPosition
    override fun getFilters(): MediatorLiveData<List<FilterGroup>> = filters

    override fun getSpecializationsEvent(): SingleLiveEvent<Any> = showSpecializations
    override fun getIndustryEvent(): SingleLiveEvent<Any> = showIndustry
    override fun getRegionSuggesterEvent(): SingleLiveEvent<String> = showRegionSuggester
    override fun getSubwayRadiusEvent(): SingleLiveEvent<Any> = showSubwayRadius
    override fun getExclusionEvent(): SingleLiveEvent<Any> = showExclusion
    override fun getQueryEvent(): SingleLiveEvent<String> = showQuery
    override fun getOpenSubwayRadiusEvent(): SingleLiveEvent<Boolean> = openSubwayRadius
    override fun getOpenFromFilterEvent(): SingleLiveEvent<Any> = openFromFilter
    override fun getOpenSalaryFilterEvent(): SingleLiveEvent<Any> = openSalaryFilter
    override fun getOpenEulaEvent(): SingleLiveEvent<Any> = openEula

    override fun getListBottomPadding(): Int? = listBottomPadding

    override fun onListBottomPaddingChanged(padding: Int) {
        listBottomPadding = padding
    }

    /**
     * The schedule group's header action opens the screen behind openFromFilter.
     */
    override fun onScheduleActionClick() {
        openFromFilter.postValue(Unit)
    }

    override fun setPositionOffset(positionOffset: PositionOffset) {
        this.positionOffset = positionOffset
    }

    override fun setSelectedPosition(pos: Int) {
        this.selectedPosition = pos

    }

    override fun clearFilters() {
        // Passes the subclass's hasChanges result to the clear use case.
        filterStorage(hasChanges())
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
        // A null location name opens the region suggester with an empty string. The value is set
        // directly, so this must be called on the main thread.
        showRegionSuggester.value = locationName.orEmpty()
        trackEvent("VACANCY-SEARCH-FORM_CLICK_LOCATION")
    }

    override fun onMetroClick() {
        showSubwayRadius.postValue(Unit)
        openSubwayRadius.postValue(false)
        trackEvent("VACANCY-SEARCH-FORM_CLICK_METRO")
    }

    override fun onIgnoreClick() {
        showExclusion.postValue(Unit)
        trackEvent("VACANCY-SEARCH-FORM_CLICK_IGNORE")
    }

    override fun onQueryChanged(query: String?) {
        // A null query becomes an empty string. As in onLocationSelected, the value is set
        // synchronously, so this also needs the main thread.
        showQuery.value = query.orEmpty()
    }
}

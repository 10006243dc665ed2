/*
 * Keeps the job search filter that screens edit and observe, and merges in the filter applied on
 * the search screen. The setters write straight into one DataFilter instance. applyFilter,
 * resetMetroStation and each incoming search filter publish that instance to filterData with a new
 * searchId. setFilterData and resetFilter swap in a new instance without publishing it. The
 * default filter depends on an A/B flag that is read each time a default is built.
 */
package ru.melrivel.app2.shared.handlers.filter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlin.random.Random
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.filter.period.DataFilterPeriod
import ru.melrivel.app2.components.models.filter.sortby.DataFilterSortBy
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.mapper.searchfilter.toDataSearchLocation
import ru.melrivel.app2.shared.repository.filter.FilterRepository

/**
 * Holds one mutable DataFilter that the on...Changed methods edit in place. Observers only see
 * edits after applyFilter or resetMetroStation pushes the filter to filterData.
 * The search filter that the main search screen applies (its query, city, radius and quick filters) is
 * handed on here as it changes, so the result lists that read this filter search with it too.
 */
class FilterHandlerImpl(
    private val abTestingManager: ABTestingManager,
    filterRepository: FilterRepository
) : FilterHandler {

    /**
     * setFilterData in init assigns this before any other member reads it; all setters change this
     * object in place.
     */
    private lateinit var dataFilter: DataFilter

    /**
     * This is incremented before each id is built and used as the Random seed, so the random part
     * depends only on this count: the third id always ends in Random(3).nextInt().
     */
    private var filterVersion: Int = 0

    override val filterData: MutableLiveData<DataFilter> = MutableLiveData()

    // The search id of the working filter, new with each setFilterData and applyFilter
    override var searchId: String = ""
        private set

    // The search screen's applied filter last handed on
    private var appliedSearchFilter: SearchFilter? = null

    /**
     * The default filter is set before subscribing, so an emission never finds dataFilter
     * unassigned; each emission is reposted to the main looper, so the merge runs on the main
     * thread whatever thread emits.
     */
    init {
        setFilterData(getDefaultFilter())
        filterRepository.subscribeOnChangeApplyingFilter().subscribe {
            Handler(Looper.getMainLooper()).post { onSearchFilterApplied(it) }
        }
        // postValue can be called from any thread; observers get the default filter on a later
        // main-thread pass.
        filterData.postValue(dataFilter)
    }

    /** Hands on the parts of the applied search filter that changed since the last one. */
    private fun onSearchFilterApplied(filter: SearchFilter) {
        // When last is null (the first emission, or the first after setFilterData), each
        // comparison below is against null, so every part that is not null is copied.
        val last = appliedSearchFilter
        appliedSearchFilter = filter
        if (last?.query != filter.query) {
            dataFilter.vacancyName = filter.query
        }
        if (last?.location != filter.location) {
            dataFilter.location = filter.location.toDataSearchLocation()
        }
        // Only the schedule ids are compared. Each one becomes a DataFilterWorkSchedule built from
        // its id and name, with the id also converted by toLong and true passed last. If filters
        // is missing, orEmpty clears the list.
        if (last?.filters?.scheduleIds != filter.filters?.scheduleIds) {
            dataFilter.dataFilterWorkSchedule = filter.filters?.scheduleIds.orEmpty()
                .map { DataFilterWorkSchedule(it.id, it.name, it.name, it.id.toLong(), true) }
        }
        // Unlike onHideHrAgencyChanged, this stores null when filters is absent.
        if (last?.filters?.isEmployersOnly != filter.filters?.isEmployersOnly) {
            dataFilter.isHideHrAgency = filter.filters?.isEmployersOnly
        }
        // posted: the search screen may apply its filter off the main thread
        searchId = generateNewSearchId()
        filterData.postValue(dataFilter)
    }

    override fun onVacancyNameChanged(vacancyName: String?) {
        dataFilter.vacancyName = vacancyName
    }

    override fun onSalaryChanged(salary: Int?) {
        dataFilter.salary = salary
    }

    /**
     * This publishes right away, so any other pending edits are published along with the cleared
     * stations.
     */
    override fun resetMetroStation() {
        dataFilter.dataFilterMetroStationList.clear()
        applyFilter()
    }

    override fun locationIsNull(): Boolean {
        return dataFilter.location == null
    }

    /**
     * Adding does not check for an existing entry, so a station selected twice is listed twice;
     * removal matches by id and drops every copy.
     */
    override fun onMetroStationSelectionChanged(metroStation: DataMetroStation, selected: Boolean) {
        if (selected) {
            dataFilter.dataFilterMetroStationList.add(metroStation)
        } else {
            dataFilter.dataFilterMetroStationList.removeAll { it.id == metroStation.id }
        }
    }

    override fun onSearchLocationChanged(loc: DataSearchLocation) {
        dataFilter.location = loc
    }

    override fun onWorkScheduleChanged(workScheduleList: List<DataFilterWorkSchedule>) {
        dataFilter.dataFilterWorkSchedule = workScheduleList
    }

    override fun onExperienceChanged(workExperience: DataFilterWorkExperience?) {
        dataFilter.dataFilterWorkExperience = workExperience
    }

    override fun onSpecializationChanged(specializationsList: List<DataFilterSpecialization>) {
        dataFilter.dataFilterSpecializations = specializationsList
    }

    override fun onTypeCompanyChanged(typeCompanyList: List<DataFilterTypeCompany>) {
        dataFilter.dataFilterTypeCompany = typeCompanyList
    }

    override fun onCompanySizeChanged(companySizeList: List<DataFilterCompanySize>) {
        dataFilter.dataFilterCompanySizes = companySizeList
    }

    override fun onFilterPeriodChanged(filterPeriod: DataFilterPeriod) {
        dataFilter.dataFilterPeriod = filterPeriod
    }

    override fun onSortByChanged(sortBy: DataFilterSortBy) {
        dataFilter.dataFilterSortBy = sortBy
    }

    override fun onHideHrAgencyChanged(isHideHrAgency: Boolean) {
        dataFilter.isHideHrAgency = isHideHrAgency
    }

    override fun onHideNoPhoneSpecifiedChanged(isHideNoPhoneSpecified: Boolean) {
        dataFilter.isHideNoPhoneSpecified = isHideNoPhoneSpecified
    }

    override fun onHideNoSalarySpecifiedChanged(isHideNoSalarySpecified: Boolean) {
        dataFilter.isHideNoSalarySpecified = isHideNoSalarySpecified
    }

    override fun onHideRelocationChanged(isHideRelocation: Boolean) {
        dataFilter.isHideRelocation = isHideRelocation
    }

    /**
     * The new instance is not published. Clearing appliedSearchFilter means the next search-screen
     * filter is compared against nothing, so all its non-null parts overwrite this one.
     */
    override fun setFilterData(dataFilter: DataFilter) {
        searchId = generateNewSearchId()
        this.dataFilter = dataFilter
        appliedSearchFilter = null
    }

    /**
     * The method edits a copy of the exclude list and assigns it back. true removes one 7; false
     * adds 7 only if absent. For example: [] then false gives [7], false again keeps [7], then
     * true gives [].
     */
    override fun onShowSwitchChanged(isShowSwitch: Boolean) {
        val dataFilterExcludeWorkSchedule =
            dataFilter.dataFilterExcludeWorkSchedule.toMutableList()
        if (isShowSwitch) {
            dataFilterExcludeWorkSchedule.remove(7)
        } else {
            if (!isShowSwitch && !dataFilterExcludeWorkSchedule.contains(7)) {
                dataFilterExcludeWorkSchedule.add(7)
            }
        }
        dataFilter.dataFilterExcludeWorkSchedule = dataFilterExcludeWorkSchedule
    }

    /**
     * Unlike the default built in init, this one has a location with maxDistance 0, so
     * locationIsNull returns false afterwards. Nothing is published until applyFilter.
     */
    override fun resetFilter() {
        setFilterData(getDefaultFilter().apply {
            location = DataSearchLocation(maxDistance = 0)
        })
    }

    /**
     * setValue must run on the main thread, unlike the postValue used in init and for
     * search-screen filters.
     */
    override fun applyFilter() {
        searchId = generateNewSearchId()
        filterData.value = dataFilter
    }

    /**
     * Each call advances filterVersion, so every id consumes a new seed.
     */
    private fun generateNewSearchId(): String {
        return "${System.currentTimeMillis()}_${Random(++filterVersion).nextInt()}"
    }

    /**
     * The flag is read on every call, so a reset default can differ from the init one if the flag
     * changed. With the flag on, 7 is excluded up front, as after onShowSwitchChanged(false), and
     * relocation is hidden. With it off, the exclude list is empty and isHideRelocation is null.
     */
    private fun getDefaultFilter(): DataFilter {
        val isWithoutShiftRelocationTarget = abTestingManager.isWithoutShiftRelocationTarget
        val dataFilterExcludeWorkSchedule =
            if (isWithoutShiftRelocationTarget) listOf(7) else emptyList()
        return DataFilter(
            dataFilterExcludeWorkSchedule = dataFilterExcludeWorkSchedule,
            isHideRelocation = if (isWithoutShiftRelocationTarget) true else null
        )
    }

}

/*
 * Declares a search filter that callers change one field at a time and then publish. The
 * on...Changed setters and resetMetroStation make single edits, setFilterData and resetFilter
 * replace the whole filter, and applyFilter hands the current state to filterData observers along
 * with a fresh searchId. In the implementation shown, the setters publish nothing, so callers must
 * call applyFilter after their edits for observers to see them.
 */
package ru.melrivel.app2.shared.handlers.filter

import androidx.lifecycle.LiveData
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

interface FilterHandler {
    /**
     * In the implementation shown, this changes each time the filter is replaced or published, so
     * it tells one published search from the next.
     */
    val searchId: String
    /**
     * The implementation publishes its working instance itself, so an observer holds the same
     * object that later setter calls keep changing.
     */
    val filterData: LiveData<DataFilter>

    fun setFilterData(dataFilter: DataFilter)

    fun applyFilter()
    fun resetFilter()
    fun resetMetroStation()
    fun onVacancyNameChanged(vacancyName: String?)
    fun onSalaryChanged(salary: Int?)
    fun onMetroStationSelectionChanged(metroStation: DataMetroStation, selected: Boolean)
    fun onSearchLocationChanged(loc: DataSearchLocation)
    fun onWorkScheduleChanged(workScheduleList: List<DataFilterWorkSchedule>)
    fun onExperienceChanged(workExperience: DataFilterWorkExperience?)
    fun onSpecializationChanged(specializationsList: List<DataFilterSpecialization>)
    fun onTypeCompanyChanged(typeCompanyList: List<DataFilterTypeCompany>)
    fun onCompanySizeChanged(companySizeList: List<DataFilterCompanySize>)
    fun onFilterPeriodChanged(filterPeriod: DataFilterPeriod)
    fun onSortByChanged(sortBy: DataFilterSortBy)
    fun onHideHrAgencyChanged(isHideHrAgency: Boolean)
    fun onHideNoPhoneSpecifiedChanged(isHideNoPhoneSpecified: Boolean)
    fun onHideNoSalarySpecifiedChanged(isHideNoSalarySpecified: Boolean)
    fun onHideRelocationChanged(isHideRelocation: Boolean)
    fun onShowSwitchChanged(isShowSwitch: Boolean)

    /**
     * True when no search location is set; the implementation's resetFilter sets a location with
     * maxDistance 0, so this is false after a reset.
     */
    fun locationIsNull(): Boolean
}

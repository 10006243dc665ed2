/*
 * Holds one set of vacancy search criteria as mutable fields: query text, location, salary, metro
 * stations, list-valued category filters, period and sort choices, and nullable hide flags. Two
 * derived properties report whether any criterion other than query, location and salary differs
 * from its neutral value, and one of them ignores metro stations. compare checks whether two
 * filter sets hold the same search criteria. The period and sort defaults are shared companion
 * instances that both the constructor and those checks use, so the checks depend on these fields
 * starting from exactly those values.
 */
package ru.melrivel.app2.components.models.filter

import ru.melrivel.app2.components.models.filter.companysize.DataFilterCompanySize
import ru.melrivel.app2.components.models.filter.experience.DataFilterWorkExperience
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.models.filter.period.DataFilterPeriod
import ru.melrivel.app2.components.models.filter.sortby.DataFilterSortBy
import ru.melrivel.app2.components.models.filter.specializations.DataFilterSpecialization
import ru.melrivel.app2.components.models.filter.typecompany.DataFilterTypeCompany
import ru.melrivel.app2.components.models.filter.workschedule.DataFilterWorkSchedule
import ru.melrivel.app2.components.models.search.DataSearchLocation

/**
 * Every property is a var with a default, so an instance can be built empty and filled in step by
 * step. The hide flags are three-valued, and only true counts as an applied filter. Null and false
 * therefore behave alike in the applied checks but still differ in compare. Salary, vacancy name,
 * location and dataFilterExcludeWorkSchedule never make either applied check true.
 */
@Deprecated("Use SearchFilter instead")
data class DataFilter(
    var user_Id: String? = null,

    var accessToken: String? = null,

    var time: Long? = null,

    var vacancyName: String? = null,

    var location: DataSearchLocation? = null,

    // Metro stations
    var dataFilterMetroStationList: MutableList<DataMetroStation> = mutableListOf(),

    // Salary
    var salary: Int? = null,

    // Work schedule
    var dataFilterWorkSchedule: List<DataFilterWorkSchedule> = listOf(),
    var dataFilterExcludeWorkSchedule: List<Int> = listOf(),

    // Specializations
    var dataFilterSpecializations: List<DataFilterSpecialization> = listOf(),

    // Work experience
    var dataFilterWorkExperience: DataFilterWorkExperience? = null,

    // Type company
    var dataFilterTypeCompany: List<DataFilterTypeCompany> = listOf(),

    // Company Size
    var dataFilterCompanySizes: List<DataFilterCompanySize> = listOf(),

    // Period
    var dataFilterPeriod: DataFilterPeriod? = DATA_FILTER_PERIOD_DEFAULT,

    // Sort by
    var dataFilterSortBy: DataFilterSortBy? = DATA_FILTER_SORT_BY_DEFAULT,

    var isHideHrAgency: Boolean? = null,
    var isHideNoPhoneSpecified: Boolean? = null,
    var isHideNoSalarySpecified: Boolean? = null,
    var isHideRelocation: Boolean? = null
) {

    //LocationName
    val locationName: String?
        get() = location?.name

    // Есть ли применнёные дополнительные фильтры
    val isAdditionalFilterApplied: Boolean
        get() = (dataFilterMetroStationList.isNotEmpty() || dataFilterWorkSchedule.isNotEmpty() || dataFilterSpecializations.isNotEmpty() ||
                dataFilterWorkExperience != null || dataFilterTypeCompany.isNotEmpty() || dataFilterCompanySizes.isNotEmpty() ||
                dataFilterPeriod != DATA_FILTER_PERIOD_DEFAULT || dataFilterSortBy != DATA_FILTER_SORT_BY_DEFAULT ||
                isHideHrAgency == true || isHideNoPhoneSpecified == true || isHideNoSalarySpecified == true || isHideRelocation == true)

    // Есть ли применнёные дополнительные фильтры без учета станции метро
    val isAdditionalFilterAppliedWithoutMetro: Boolean
        get() = (dataFilterWorkSchedule.isNotEmpty() || dataFilterSpecializations.isNotEmpty() ||
                dataFilterWorkExperience != null || dataFilterTypeCompany.isNotEmpty() || dataFilterCompanySizes.isNotEmpty() ||
                dataFilterPeriod != DATA_FILTER_PERIOD_DEFAULT || dataFilterSortBy != DATA_FILTER_SORT_BY_DEFAULT ||
                isHideHrAgency == true || isHideNoPhoneSpecified == true || isHideNoSalarySpecified == true || isHideRelocation == true)

    // Сравнить переданные фильтры с текущими
    fun compare(filter: DataFilter): Boolean {
        // Unlike the generated equals, this leaves out accessToken, time and
        // dataFilterExcludeWorkSchedule and matches location only by name. Two filters with the
        // same criteria but different tokens or timestamps therefore compare true. Lists are
        // matched element by element in order, so stations [A, B] against [B, A] compare false.
        return (user_Id == filter.user_Id && vacancyName == filter.vacancyName && location?.name == filter.location?.name &&
                dataFilterMetroStationList == filter.dataFilterMetroStationList && salary == filter.salary &&
                dataFilterWorkSchedule == filter.dataFilterWorkSchedule && dataFilterSpecializations == filter.dataFilterSpecializations &&
                dataFilterWorkExperience == filter.dataFilterWorkExperience && dataFilterTypeCompany == filter.dataFilterTypeCompany &&
                dataFilterCompanySizes == filter.dataFilterCompanySizes && dataFilterPeriod == filter.dataFilterPeriod &&
                dataFilterSortBy == filter.dataFilterSortBy && isHideHrAgency == filter.isHideHrAgency && isHideNoPhoneSpecified == filter.isHideNoPhoneSpecified &&
                isHideNoSalarySpecified == filter.isHideNoSalarySpecified && isHideRelocation == filter.isHideRelocation)
    }

    /**
     * The applied checks count a period or sort as not applied only when it equals these objects.
     * Resetting a filter should assign these values back. Setting either field to null makes null
     * != default true, so the filter then counts as applied.
     */
    companion object {
        // Period default
        val DATA_FILTER_PERIOD_DEFAULT = DataFilterPeriod(0, "За все время", true)

        // Sort by default
        val DATA_FILTER_SORT_BY_DEFAULT = DataFilterSortBy(0, "По соответствию", true)
    }
}

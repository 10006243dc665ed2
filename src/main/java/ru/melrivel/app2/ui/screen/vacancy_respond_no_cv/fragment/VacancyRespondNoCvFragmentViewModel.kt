/*
 * Declares what the no-CV respond screen and its view model share. The screen observes LiveData
 * for region, filter, profile, position, dictionaries and navigation signals. It feeds input back
 * through the init calls and expressRespond.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.Unit
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.shared.analytics.AnalyticsManager
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface VacancyRespondNoCvFragmentViewModel : BaseViewModel {
    /** The screen logs its events by name (BaseViewModelImpl supplies it). */
    val analyticsManager: AnalyticsManager

    val regionData: LiveData<DataDictionaryRegion>
    /**
     * These are exposed as MutableLiveData, unlike the read-only fields, so the screen can post
     * filter, experience-level and success values into them directly.
     */
    val filterData: MutableLiveData<DataFilter>
    val profileData: LiveData<DataProfile>
    val positionData: LiveData<String>
    /**
     * Unit carries no data, so each emission is itself the signal to act.
     */
    val showRespondWithCv: LiveData<Unit>
    val showRegistrationButton: LiveData<Boolean>
    val experienceLevelsDictionaryData: MutableLiveData<Map<String, String>>
    val showRegistrationCode: LiveData<String>
    val isSuccess: MutableLiveData<Boolean>
    fun initCityName(cityName: String?, locationId: Int)
    fun initPosition(cityName: String?)
    /**
     * workExperience is the only nullable parameter, so it is the only one that may be left
     * without a value.
     */
    fun expressRespond(
        birthDate: String,
        email: String,
        name: String,
        phone: String,
        profession: String,
        surname: String,
        vacancyId: Int,
        receiveNotifications: Boolean,
        message: String,
        workExperience: Int?
    )
}

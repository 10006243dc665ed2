package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.Unit

import ru.melrivel.app2.components.models.cv.ExpressRespondData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.profile.DataProfile
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Contract for a quick respond without a CV, filled from profile, position and region.
 */
interface VacancyRespondNoCvFragmentViewModel : BaseViewModel {
    val profileData: LiveData<DataProfile>

    val positionData: LiveData<String>

    val experienceLevelsDictionaryData: MutableLiveData<Map<String, String>>

    /**
     * Maps field keys to error texts for fields that failed validation.
     */
    val fieldWithError: LiveData<Map<String, String>>

    val isSuccess: LiveData<DataResponseMotivation>

    val showRegistrationButton: LiveData<Boolean>

    /**
     * Emits Unit as a one-shot signal to switch to responding with a CV.
     */
    val showRespondWithCv: LiveData<Unit>

    val regionData: LiveData<DataDictionaryRegion>

    /**
     * City name may be null; the region id is passed alongside it.
     */
    fun initCityName(cityName: String?, regionId: Int)

    fun initPosition(position: String?)

    fun expressRespond(expressRespondData: ExpressRespondData)

    fun onLoginClick()
}

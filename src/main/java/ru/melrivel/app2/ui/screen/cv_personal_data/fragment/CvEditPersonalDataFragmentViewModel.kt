/*
 * Declares the contract between the personal data edit screen and its view model. The screen calls
 * the functions with user input and observes LiveData for the dictionaries, the current CV with
 * its citizenship, region and metro stations, and save outcomes and errors.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data.fragment

import androidx.lifecycle.LiveData

import java.util.Date
import java.util.HashMap

import kotlin.Unit

import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.model.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditPersonalDataFragmentViewModel : BaseViewModel {

    val countriesDictionaryData: LiveData<MutableList<ApiCountryDictionaryEntry>>
    val metroStationDictionaryData: LiveData<MutableList<ApiV3MetroStation>>
    val regionsDictionaryData: LiveData<MutableList<DataDictionaryRegion>>

    val cvData: LiveData<DataFullCv?>
    val cvCitizenshipData: LiveData<ApiCountryDictionaryEntry?>
    val cvRegionData: LiveData<DataDictionaryRegion?>
    val cvMetroStationsData: LiveData<List<DataMetroStation>>

    val savedData: LiveData<Unit?>
    val isSuccessSavePersonalData: LiveData<Boolean?>
    val isErrorSavePersonalData: LiveData<ApiV3Error?>
    /**
     * Maps a key to a message, and both the map and each message may be null.
     */
    val fillingErrorsData: LiveData<HashMap<String, String?>?>
    val error: LiveData<ErrorType?>

    /**
     * Takes a vacancy id and an analytics flag for the view model to hold, since savePersonalData
     * does not receive them.
     */
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)

    fun onCitizenshipChanged(country: ApiCountryDictionaryEntry)

    fun checkReadyToPublish()

    fun onBirthDateChanged(birthDate: Date)

    /**
     * The name fields, contact fields and birth date may be null, while every flag must be given.
     * regionIsEmpty reports the state of the region field rather than passing the region itself.
     */
    fun savePersonalData(
        lastName: String?,
        firstName: String?,
        middleName: String?,
        phone: String?,
        email: String?,
        selectedBirthDate: Date?,
        isMale: Boolean,
        isMarried: Boolean,
        isHasChildren: Boolean,
        isPermission: Boolean,
        regionIsEmpty: Boolean
    )
}

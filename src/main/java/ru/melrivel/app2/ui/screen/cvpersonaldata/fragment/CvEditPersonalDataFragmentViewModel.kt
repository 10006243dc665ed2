/*
 * Declares the contract between the personal data edit screen and its view model. The screen
 * observes read-only LiveData for the CV, the country, region and metro dictionaries, the CV's
 * region, metro stations and citizenship, and the save results and errors. It pushes user input
 * through the change methods and savePersonalData.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldata.fragment

import androidx.lifecycle.LiveData

import java.util.Date

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.domain.enums.ErrorType
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditPersonalDataFragmentViewModel : BaseViewModel {
    /**
     * Данные резюме
     */
    val cvData: LiveData<DataFullCv?>

    /**
     * словарь стран
     */
    val countriesDictionaryData: LiveData<List<ApiCountryDictionaryEntry>?>

    /**
     * словарь регионов
     */
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>?>

    /**
     * словарь метро
     */
    val metroStationDictionaryData: LiveData<List<ApiV3MetroStation>?>

    /**
     * Станции метро резюме
     */
    val cvMetroStationsData: LiveData<List<DataMetroStation>>

    /**
     * Регион резюме
     */
    val cvRegionData: LiveData<DataDictionaryRegion?>

    /**
     * Гражданство
     */
    val cvCitizenshipData: LiveData<ApiCountryDictionaryEntry?>

    /**
     * Each entry pairs a String key with a String message, and the map arrives as a single
     * LiveData value.
     */
    val fillingErrorsData: LiveData<HashMap<String, String>>

    /**
     * A save reports its result on two separate nullable streams, a Boolean on success and an
     * ApiV3Error on failure.
     */
    val isSuccessSavePersonalData: LiveData<Boolean?>
    val isErrorSavePersonalData: LiveData<ApiV3Error?>

    val error: LiveData<ErrorType>

    fun onBirthDateChanged(birthDate: Date)

    fun onCitizenshipChanged(country: ApiCountryDictionaryEntry)

    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)

    /**
     * Takes the whole form in one call, where phone, email and birth date may be null. Citizenship
     * is not passed here and arrives through onCitizenshipChanged, while region is given only as
     * the regionIsEmpty flag.
     */
    fun savePersonalData(
        lastName: String,
        firstName: String,
        middleName: String,
        phone: String?,
        email: String?,
        selectedBirthDate: Date?,
        isMale: Boolean,
        isMarried: Boolean,
        isHasChildren: Boolean,
        isPermission: Boolean,
        regionIsEmpty: Boolean
    )

    val savedData: LiveData<Unit?>

    fun checkReadyToPublish()
}

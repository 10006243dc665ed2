/*
 * Declares the contract between the resume-info screen and its view model. The view model exposes
 * read-only LiveData streams for resume content, dictionaries (countries, regions,
 * specializations, schedules, education types, languages) and the outcome of a response. The
 * screen observes these streams and drives the view model through two commands: loading a resume
 * and sending a response with it.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import androidx.lifecycle.LiveData
import kotlin.Pair
import ru.melrivel.app2.components.models.cv.DataEducationType
import ru.melrivel.app2.components.models.cv.DataLanguage
import ru.melrivel.app2.components.models.DataDictionaryCountries
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface InfoCvFragmentViewModel : BaseViewModel {
    val unauthorized: LiveData<Boolean>
    val countriesDictionaryData: LiveData<List<DataDictionaryCountries>>
    val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>
    val cvData: LiveData<DataFullCv>
    /**
     * On success, a response publishes a DataResponseMotivation rather than a plain flag.
     */
    val isSuccess: LiveData<DataResponseMotivation>
    /**
     * Nullable, so the stream can carry a value with no error text.
     */
    val errCvResponse: LiveData<String?>
    val languages: LiveData<List<DataLanguage>>
    val specializationData: LiveData<List<ApiSpecializationDictionaryEntry>>
    val listDataEducationType: LiveData<List<DataEducationType>>
    val workingSchedule: LiveData<List<ApiScheduleDictionaryEntry>>
    val workiExpierenceData: LiveData<Pair<String, String>>
    val cvRegion: LiveData<DataDictionaryRegion>
    /**
     * Starts loading the resume; its result is delivered through cvData and related streams, not
     * returned.
     */
    fun getCv(cvId: Int)
    /**
     * Sends the response for the given vacancy using the chosen resume and a cover message; the
     * outcome arrives through isSuccess or errCvResponse.
     */
    fun respondWithCv(vacancyId: Int, cvId: Int, message: String)
}

package ru.melrivel.app2.ui.screen.cv_job_wishes.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import ru.melrivel.app2.components.models.DataDictionaryRegion
import ru.melrivel.app2.components.models.DataSalaryDictionary
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.model.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.error.ApiV3Error
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Interface CvEditJobWishesFragmentViewModel
 *
 * @property cvData                       cv data
 * @property positionData                 last position data
 * @property regionsData                  user regions data
 * @property workingSchedule              user select working schedule
 * @property workExpierenceData           user select work expierence data
 * @property savedData                    saved data
 * @property fillingErrorsData            filling contact errors
 * @property workingScheduleDictionaryData work schedules dictionary data
 * @property workExperienceDictionaryData user experiences dictionary data
 */
interface CvEditJobWishesFragmentViewModel: BaseViewModel {

  /**
   * Exposed as mutable, unlike the other streams, so callers outside the view model can also post
   * values.
   */
  val searchProfessions: MutableLiveData<List<String>>
  val salaryLimits: MutableLiveData<List<DataSalaryDictionary>>
  val cvData: LiveData<DataFullCv>
  val positionData: LiveData<String>
  val regionsData: LiveData<List<DataDictionaryRegion>>
  val workingSchedule: LiveData<List<ApiScheduleDictionaryEntry>>
  /**
   * Holds the chosen experience as a pair of strings, matching the key-to-label entries of
   * workExperienceDictionaryData.
   */
  val workExpierenceData: LiveData<Pair<String, String>>
  val savedData: LiveData<Unit>
  /**
   * Maps a field key to its error text; an empty map means no filling errors.
   */
  val fillingErrorsData: LiveData<HashMap<String, String>>
  val workingScheduleDictionaryData: LiveData<List<ApiScheduleDictionaryEntry>>
  val workExperienceDictionaryData: LiveData<Map<String, String>>
  val specializationData: LiveData<List<ApiSpecializationDictionaryEntry>>
  val regionsDictionaryData: LiveData<List<DataDictionaryRegion>>
  /**
   * Emits the API error when saving job wishes fails, while isSuccessSaveJobWishes reports the
   * success case.
   */
  val isErrorSaveJobWishes : LiveData<ApiV3Error>
  val isSuccessSaveJobWishes : LiveData<Boolean>

  /**
   * Save editing params
   *
   * @param vacancyId ID of the vacancy
   * @param isSendAnalytics flag for the sending analytics
   */
  fun saveParams(vacancyId: Int, isSendAnalytics : Boolean)

  /**
   * Saving current position in LiveData
   *
   * @param currentPosition current user position
   */
  fun currentPosition(currentPosition: String)

  /**
   * Save function
   *
   * @param position              current position
   * @param salary                expected salary
   * @param isReadyToBusinessTrip current readiness for a business trip
   * @param coveringLetter        covering letter
   */
  fun save(
    position: String,
    salary: Int?,
    isReadyToBusinessTrip: Boolean,
    coveringLetter: String
  )

  /**
   * Add region to list
   *
   * @param region added region
   */
  fun onRegionAdded(region: DataDictionaryRegion)

  /**
   * Remove region from list
   *
   * @param region removed region
   */
  fun onRegionRemoved(region: DataDictionaryRegion)

  /**
   * Saving user WorkingSchedule data
   *
   * @param value user WorkingSchedule
   */
  fun onWorkingScheduleChanged(value: List<ApiScheduleDictionaryEntry>)

  /**
   * Saving user WorkExperience data
   *
   * @param workExperience user WorkExperience
   */
  fun onExperienceChanged(workExperience: Pair<String, String>)

  /**
   * Check data to readyToPublish
   */
  fun checkReadyToPublish()

  /**
   * Сброс ошибок
   */
  fun resetErrors()

  /**
   * get salary limits for expected value of salary
   */
  fun getSalaryLimits_2()
}

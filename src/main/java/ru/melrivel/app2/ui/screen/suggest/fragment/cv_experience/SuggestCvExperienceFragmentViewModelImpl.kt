/*
 * Backs the position-suggestion screen for a CV experience entry. It seeds its search from the
 * position already held in the shared EditCvExperienceHandler, and it loads profession suggestions
 * from DictionaryUseCase. Both typed text and picked suggestions are written back into that
 * handler's experience data.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestCvExperienceFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvExperienceHandler: EditCvExperienceHandler
) : SuggestBaseFragmentViewModelImpl<String>(), SuggestCvExperienceFragmentViewModel {

    override val positionData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    init {
        // Both steps read the stored position at construction; when experienceData holds no value,
        // null is posted and submitted.
        positionData.postValue(editCvExperienceHandler.experienceData.value?.position)
        onSearchTextSubmitted(editCvExperienceHandler.experienceData.value?.position)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)

        // The position is changed in place, which LiveData cannot detect, so the same object is
        // posted again to notify observers.
        editCvExperienceHandler.experienceData.value?.position = text
        editCvExperienceHandler.experienceData.postValue(editCvExperienceHandler.experienceData.value)
    }

    override fun loadSuggestions(query: String?): Single<out List<String>?> {
        // The loading flag is raised when the Single is built; both success and error lower it, so
        // a failed lookup does not leave it set.
        isLoading().postValue(true)
        // A null query is sent as an empty string.
        return dictionaryUseCase.getProfessions(query.orEmpty())
            .map(ApiV3BaseResponse<List<String>>::response)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { isLoading().postValue(false) }
            .doOnError { isLoading().postValue(false) }
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)

        editCvExperienceHandler.experienceData.value?.position = data
        editCvExperienceHandler.experienceData.postValue(editCvExperienceHandler.experienceData.value)
    }
}

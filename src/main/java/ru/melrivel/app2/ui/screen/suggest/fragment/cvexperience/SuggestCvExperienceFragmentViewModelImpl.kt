/*
 * Backs the position suggestion screen by reading and writing the position of the experience held
 * in EditCvExperienceHandler. It fetches suggestions from the profession dictionary. On creation
 * it publishes the current position and submits it as a search. Typing or picking a suggestion
 * writes the text back into that experience.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperience

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestCvExperienceFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvExperienceHandler: EditCvExperienceHandler
) : SuggestBaseFragmentViewModelImpl<String>(), SuggestCvExperienceFragmentViewModel {

    private val positionDataLazy: Lazy<MutableLiveData<String>> = lazy {
        MutableLiveData<String>()
    }
    override val positionData: MutableLiveData<String>
        get() = positionDataLazy.value

    init {
        // LiveData keeps the latest value, so the fragment still receives this value when it
        // starts observing later.
        positionData.postValue(editCvExperienceHandler.experienceData.value?.position)
        onSearchTextSubmitted(editCvExperienceHandler.experienceData.value?.position)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)
        // The shared experience object is changed in place and posted again, and a null is posted
        // if no experience is set.
        val value = editCvExperienceHandler.experienceData.value?.apply {
            position = text
        }
        editCvExperienceHandler.experienceData.postValue(value)
    }

    override fun loadSuggestions(query: String?): Single<List<String>> {
        // The loading flag is raised when the request is built and cleared on success or on error.
        // A null query is sent as an empty string.
        isLoading().postValue(true)
        return dictionaryUseCase.getProfessions(query.orEmpty())
            .map { it.response }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { isLoading().postValue(false) }
            .doOnError { isLoading().postValue(false) }
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        val value = editCvExperienceHandler.experienceData.value?.apply {
            position = data
        }
        editCvExperienceHandler.experienceData.postValue(value)
    }
}

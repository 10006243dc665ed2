/*
 * Loads profession suggestions from the dictionary use case and keeps the job-wishes handler's
 * position in step with typed or picked text.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_job_wishes_profession.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestCvJobWishesProfessionFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvJobWishesHandler: EditCvJobWishesHandler
) : SuggestBaseFragmentViewModelImpl<String>(), SuggestCvJobWishesProfessionFragmentViewModel {

    override val positionData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * The handler's current position is posted for the screen to show and is passed to search
     * submission; postValue delivers it later on the main thread.
     */
    init {
        positionData.postValue(editCvJobWishesHandler.positionData.value)
        onSearchTextSubmitted(editCvJobWishesHandler.positionData.value)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)

        // Every edit, not just a confirmed choice, updates the handler's position.
        editCvJobWishesHandler.onPositionChanged(text)
    }

    override fun loadSuggestions(query: String?): Single<List<String>> {

        // The flag is set when the Single is built, and both success and error clear it. A null
        // query is sent as an empty string, and the request runs on the io scheduler.
        isLoading().postValue(true)

        return dictionaryUseCase
            .getProfessions(query ?: "")
            .map { it.response }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { isLoading().postValue(false) }
            .doOnError { isLoading().postValue(false) }
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        // A picked suggestion replaces the handler's position after base handling.
        editCvJobWishesHandler.onPositionChanged(data)
    }
}

/*
 * Loads profession suggestions from the dictionary use case and keeps the handler's position in
 * step with this screen. On construction it copies the handler's current position into
 * positionData and submits it as a search, so the screen opens with that value. Text changes and
 * suggestion clicks run the base behaviour first and then report the new value to
 * respondNoCvHandler.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.position

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestRespondNoCvProfessionFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val respondNoCvHandler: RespondNoCvHandler
) : SuggestBaseFragmentViewModelImpl<String>(), SuggestRespondNoCvProfessionFragmentViewModel {
    override val positionData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    init {
        // postValue does not require the main thread; if the handler holds null, null is posted
        // and the fragment ignores it.
        positionData.postValue(respondNoCvHandler.positionData.value)
        onSearchTextSubmitted(respondNoCvHandler.positionData.value)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)
        respondNoCvHandler.onPositionChanged(text)
    }

    override fun loadSuggestions(query: String?): Single<List<String>> {
        isLoading
            .postValue(true)
        // A null query is sent as an empty string. The request runs on the io scheduler, and
        // isLoading is cleared on both success and error.
        return dictionaryUseCase.getProfessions(query ?: "")
            .map { it.response }
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                isLoading
                    .postValue(false)
            }
            .doOnError {
                isLoading().postValue(false)
            }
    }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)
        respondNoCvHandler.onPositionChanged(data)
    }
}

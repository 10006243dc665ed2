/*
 * Keeps the no-CV respond handler's profession in step with the user's input and loads matching
 * professions from the dictionary use case. On creation, the handler's current profession is
 * copied into positionData so the screen can prefill it. Loading suggestions turns the loader
 * state on, and it is turned off on success or error.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position

import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position.SuggestRespondNoCvProfessionFragmentViewModel
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestRespondNoCvProfessionFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val respondNoCvHandler: RespondNoCvHandler
) :
        SuggestBaseFragmentViewModelImpl(),
        SuggestRespondNoCvProfessionFragmentViewModel {

    /**
     * This value is set only once, in init. Later setProfession calls do not update it.
     */
    private val positionData: MutableLiveData<String> = MutableLiveData<String>()

    init {
        positionData.value = respondNoCvHandler.getProfession().value
        val profession: String? = respondNoCvHandler.getProfession().value
    }

    override fun getPositionData(): MutableLiveData<String> = positionData

    override fun onSuggestionSelected(data: String) {
        respondNoCvHandler.setProfession(data)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)
        // Every text change overwrites the stored profession, null included, so typed text counts
        // even when no suggestion is picked.
        respondNoCvHandler.setProfession(text)
    }

    override fun loadSuggestions(text: String?): Single<List<String>> {
        // The loader is set synchronously here. The resets below use postValue because they may
        // run on the io thread.
        getLoaderState().value = true

        // A null query is sent as "". For example, clearing the field requests
        // getProfessionsByQuery("") and unwraps response into the plain list.
        return dictionaryUseCase.getProfessionsByQuery(text ?: "")
                .map { it.response }
                .subscribeOn(Schedulers.io())
                .doOnSuccess { getLoaderState().postValue(false) }
                .doOnError { getLoaderState().postValue(false) }
    }
}

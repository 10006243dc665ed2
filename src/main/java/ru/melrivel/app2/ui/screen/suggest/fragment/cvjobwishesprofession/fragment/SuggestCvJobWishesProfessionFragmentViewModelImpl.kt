/*
 * Keeps the job-wishes handler's position in step with this screen. On creation it copies the
 * handler's position into positionData and uses it as the first search text. Each text change and
 * each chosen suggestion is written back to the handler. Suggestions are fetched from the
 * profession dictionary on the io scheduler while the loading flag is raised.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvjobwishesprofession.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModelImpl

class SuggestCvJobWishesProfessionFragmentViewModelImpl(
    private val dictionaryUseCase: DictionaryUseCase,
    private val editCvJobWishesHandler: EditCvJobWishesHandler,
) : SuggestBaseFragmentViewModelImpl<String>(), SuggestCvJobWishesProfessionFragmentViewModel {

    override val positionData: MutableLiveData<String> by lazy {
        MutableLiveData<String>(
        )
    }

    init {
        // postValue delivers the value later on the main thread, and the fragment then feeds it
        // into its search line.
        positionData.postValue(editCvJobWishesHandler.positionData.value)

        // Calls the override below, so the initial value is also written back to the handler.
        onSearchTextChanged(editCvJobWishesHandler.positionData.value)
    }

    override fun onSearchTextChanged(text: String?) {
        super.onSearchTextChanged(text)

        editCvJobWishesHandler.onPositionChanged(text)
    }

    override fun loadSuggestions(query: String?): Single<out List<String>?> =
        isLoading().postValue(true).let {
            // A null query is sent as an empty string.
            dictionaryUseCase.getProfessions(query ?: "")
                .map(ApiV3BaseResponse<List<String>>::response)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    isLoading().postValue(false)
                }
                .doOnError {
                    // Clears the flag on error too, so it does not stay raised.
                    isLoading().postValue(false)
                }

        }

    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)

        editCvJobWishesHandler.onPositionChanged(data)
    }


}

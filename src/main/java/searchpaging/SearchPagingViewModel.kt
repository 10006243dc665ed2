package searchpaging

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import app.network3.ApiErrorParser
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.suggester.presentation.base.BasePagingSuggestFragmentViewModelImpl
import presenter.PresenterContext
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest

abstract class SearchPagingViewModel(
    val dataSource: PresenterContext
) : BasePagingSuggestFragmentViewModelImpl<DataProfessionSuggest>(),
    PositionSuggestViewModel {

    /**
     * Final, so subclasses cannot replace the search source; each query gets a fresh paging source
     * from the remote repository.
     */
    final override fun createPagingSource(query: String): PagingSource<Int, DataProfessionSuggest> {
        return dataSource.professionRepository.state.getBySearch(query)
    }

    // The field starts with the step's profession; the screen's loading is the base's flag.
    override val initialQuery: String? get() = profession
    override val isLoadingData: LiveData<Boolean> get() = isLoading

    /** A suggestion is listed only while it matches the typed text. */
    open fun matchesSearch(resultData: DataProfessionSuggest, query: String): Boolean = true

    override fun isFilteredOut(resultData: DataProfessionSuggest, query: String) = !matchesSearch(resultData, query)

    /** The chosen profession becomes the field's text. */
    protected fun updateProfession(profession: String) {
        onQueryChanged(profession)
    }

    protected fun onUpdateResumeError(throwable: Throwable) {
        isLoading.postValue(false)
        ApiErrorParser.parse(throwable)?.let { apiV4Error.postValue(it) } ?: errorMessage.postValue(R.string.generic_error_message)
    }
}

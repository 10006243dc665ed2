package searchpaging

import androidx.paging.PagingSource
import app.suggester.base.BaseSubwayPagingViewModel
import presenter.ProfessionPresenter
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest as ProfessionSuggest

abstract class SearchPagingViewModel(
    val dataSource: ProfessionPresenter
) : BaseSubwayPagingViewModel<ProfessionSuggest>(),
    PositionSuggestViewModel {

    /**
     * Final, so subclasses cannot replace the search source; each query gets a fresh paging source
     * from the remote repository.
     */
    final override fun createPagingSource(query: String): PagingSource<Int, ProfessionSuggest> {
        return dataSource.professionRepository.remoteSource.getBySearch(query)
    }

}

package velverex

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The view model of ui.screen.searchsimilar's VelveRexFragment: the pages of one company's vacancies.
 */
interface SearchVelveRexFragmentViewModel : BaseViewModel {

    val pagingData: LiveData<PagingData<DataVacancy>>
}

/*
 * Adds a list of vacancies to the view model's vacancy cache when run as an RxJava Action; an
 * empty list leaves the cache untouched.
 */
package app.map.view

import app.clustering.ClusterPoint
import io.reactivex.functions.Action
import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModelImpl

class VacancyListRunnable(
    val vacancies: List<*>,
    val viewModel: BaseSearchResultMapFragmentViewModelImpl,
) : Action {
    override fun run() {
        if (vacancies.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            viewModel.vacancyCache.addItems(vacancies as List<ClusterPoint>)
        }
    }
}

/*
 * Posts a range-load failure to the view model's errorData via postValue, which accepts calls from
 * any thread.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

internal class VacancyFragmentViewModelImplSubscriptionsDataSourceLoadRange2(
	private val dataSource: VacancyFragmentViewModelImpl.SubscriptionsDataSource
) : (Throwable) -> Unit {

	override fun invoke(it: Throwable) {
		dataSource.viewModel.errorData.postValue(it)
	}
}

/*
 * Posts an initial-load failure to the view model's errorData through postValue, which background
 * threads may call.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

internal class VacancyFragmentViewModelImplSubscriptionsDataSourceLoadInitial2(
	private val dataSource: VacancyFragmentViewModelImpl.SubscriptionsDataSource
) : (Throwable) -> Unit {

	override fun invoke(it: Throwable) {
		dataSource.viewModel.errorData.postValue(it)
	}
}

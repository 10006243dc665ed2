/*
 * Shows a paged list of one company's vacancies and reacts to the events its view model publishes.
 * On view creation it attaches the list adapter and reads the company id from the host activity's
 * navigation arguments. It then passes that id to the view model and observes loading, click,
 * favorite-result and auth LiveData. A favorite toggle takes two steps: the clicked item is stored
 * in positionToFavorite and an add or remove action is sent, then the isFavorite result updates
 * that item and clears the field. While resumed, it also applies a shared map of favorite states
 * to the loaded items.
 */
package ru.melrivel.app2.ui.screen.search_company_vacancies.fragment

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.gone
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.ui.adapter.paged.BaseRecyclerPageAdapter
import ru.melrivel.app2.shared.adapter.paged.executor.MainThreadExecutor
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.search_company_vacancies.activity.SearchCompanyVacanciesActivityArgs
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

class SearchCompanyVacanciesFragment :
	ScreenOpenDetectorFragment<SearchCompanyVacanciesFragmentViewModel>() {

	/**
	 * The view model is resolved from Koin as the implementation type only when viewModel is first
	 * read, and is then cached.
	 */
	private val viewModelDelegate = lazy {
		getViewModel<SearchCompanyVacanciesFragmentViewModelImpl>()
	}

	override val viewModel: SearchCompanyVacanciesFragmentViewModel
		get() = viewModelDelegate.value

	private val adapter = BaseRecyclerPageAdapter()
	/**
	 * One background thread fetches pages for every paged list built in initList, and onDestroy
	 * shuts it down.
	 */
	private val fetchExecutor = Executors.newSingleThreadExecutor()
	/**
	 * Holds the item whose favorite action is waiting for a result. A second click before the
	 * result arrives replaces it.
	 */
	private var positionToFavorite: ItemSearchResultList? = null

	override val layoutId: Int = R.layout.fragment_search_company_vacancies

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		initList()

		val args: SearchCompanyVacanciesActivityArgs? =
			activity?.navArgs<SearchCompanyVacanciesActivityArgs>()?.value
		// A company id is required here. If the activity or its arguments are missing, this throws
		// and view setup stops.
		val companyId: Int = args?.companyId ?: throw NullPointerException()
		viewModel.companyId = companyId

		viewModel.isLoading.observe(
			viewLifecycleOwner,
			Observer {
				onLoadingChanged(it)
			}
		)

		viewModel.vacancyClickData.observe(
			viewLifecycleOwner,
			Observer {
				onItemClick(it)
			}
		)

		viewModel.vacancyFavoriteClickData.observe(
			viewLifecycleOwner,
			Observer {
				onItemFavoriteClick(it)
			}
		)

		viewModel.vacancyRegionClickData.observe(
			viewLifecycleOwner,
			Observer {
				onItemRegionClick(it)
			}
		)

		viewModel.isFavorite.observe(
			viewLifecycleOwner,
			Observer {
				onFavoriteChanged(it)
			}
		)

		viewModel.hasAuth.observe(
			viewLifecycleOwner,
			Observer { isAuth ->
				checkAuth(isAuth)
			}
		)
	}

	override fun onResume() {
		super.onResume()
		// The owner is the fragment rather than viewLifecycleOwner, and onPause removes the
		// observer. So favorite states are applied only while the fragment is resumed, with a new
		// observer on each resume.
		viewModel.vacanciesHandler.vacancyStateData.observe(
			this,
			Observer<SparseIntArray> { vacanciesState ->
				vacanciesState?.let {
					compareVacanciesByState(vacanciesState)
					viewModel.resetVacancyState()
				}
			}
		)
	}

	override fun onPause() {
		// Without this removal, each resume would add one more observer to the same LiveData.
		viewModel.vacanciesHandler.vacancyStateData.removeObservers(this)
		super.onPause()
	}

	override fun onDestroy() {
		fetchExecutor.shutdown()
		super.onDestroy()
	}

	private fun initList() {
		// requireView works here because this runs from onViewCreated.
		val view = requireView().findViewById<RecyclerView>(R.id.recyclerView_company_vacancies)
		view.adapter = adapter

		viewModel.dataSource.observe(
			viewLifecycleOwner,
			Observer { dataSource ->
				val listPagingConfig: PagedList.Config =
					PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()

				// A new paged list is built for each emitted data source: pages of 20 are fetched
				// on the fragment's single background thread and results are delivered on the main
				// thread. Placeholders are off, so the list grows as pages load.
				val pagedList: PagedList<BaseListItem> =
					PagedList
						.Builder(dataSource, listPagingConfig)
						.setFetchExecutor(fetchExecutor)
						.setNotifyExecutor(MainThreadExecutor())
						.build()

				// Each emitted data source results in a new list that replaces the one shown.
				adapter.submitList(pagedList)
			}
		)
	}

	private fun checkAuth(isAuth: Boolean) {
		// Only a false value opens the login screen, and true does nothing.
		if (!isAuth) {
			navController?.navigate(
				SearchCompanyVacanciesFragmentDirections.actionGlobalLoginActivity3()
			)
		}
	}

	private fun onLoadingChanged(loading: Boolean) {
		if (loading) {
			requireView()
				.findViewById<ProgressBar>(R.id.progressBar_loading)
				.show()
		} else {
			requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
		}
	}

	private fun onItemClick(vacancy: DataVacancy) {
		// Opens the vacancy screen for just the clicked vacancy, passing its id as a string, so id
		// 42 becomes "42".
		navController?.navigate(
			MainFragmentGraphDirections.actionGlobalVacancyActivity(
				availableVacancies = null,
				targetVacancyId = vacancy.id.toString()
			)
		)
	}

	private fun onItemRegionClick(vacancy: DataVacancy) {
	}

	/**
	 * The current flag picks the action: a favorite vacancy gets REMOVE_FROM_FAVORITE, otherwise
	 * ADD_TO_FAVORITE. Null data or an item without vacancy data sends nothing, and a missing
	 * vacancyId throws.
	 */
	private fun onItemFavoriteClick(data: ItemSearchResultList?) {
		positionToFavorite = data
		val dataVacancy: DataVacancy? = positionToFavorite?.dataDataVacancy
		if (positionToFavorite != null && dataVacancy != null) {
			if (dataVacancy.isFavorite) {
				viewModel.sendFavoriteVacancyAction(
					positionToFavorite?.vacancyId?.toInt()
						?: throw NullPointerException(),
					ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
				)
			} else {
				viewModel.sendFavoriteVacancyAction(
					positionToFavorite?.vacancyId?.toInt()
						?: throw NullPointerException(),
					ApiV4FavoriteActionType.ADD_TO_FAVORITE
				)
			}
		}
	}

	/**
	 * The result goes to the stored item's data and its star icon, if one is bound. The field is
	 * cleared afterwards in every case.
	 */
	private fun onFavoriteChanged(isFavorite: Boolean) {
		if (positionToFavorite != null && positionToFavorite?.dataDataVacancy != null) {
			positionToFavorite?.dataDataVacancy?.isFavorite = isFavorite
			val starFavorite: ImageView? = positionToFavorite?.starFavorite
			if (starFavorite != null) {
				if (isFavorite) {
					starFavorite.setImageResource(R.drawable.ic_favorite_yellow_selected)
				} else {
					starFavorite.setImageResource(R.drawable.ic_favorite_yellow_unselected)
				}
			}
		}
		positionToFavorite = null
	}

	/**
	 * The map is keyed by vacancy id, with 1 for favorite and 0 for not. For an item with id 7
	 * that is favorite (1), an entry 7→0 calls updateFavoriteState(false). An entry 7→1, or none
	 * (default -1), leaves it unchanged.
	 */
	private fun compareVacanciesByState(vacancyState: SparseIntArray) {
		val vacancies: PagedList<BaseListItem>? = adapter.currentList
		if (vacancies != null) {
			for (vacancy in vacancies) {
				// Items of any other list type are skipped.
				val item: ItemSearchResultList? = vacancy as? ItemSearchResultList
				val vacancyInfo: DataVacancy? = item?.item
				if (vacancyInfo != null) {
					val isFavorite: Int = if (vacancyInfo.isFavorite) 1 else 0
					val vacancyIsFavorite: Int = vacancyState.get(vacancyInfo.id, -1)
					if (vacancyIsFavorite != -1 && vacancyIsFavorite != isFavorite) {
						item?.updateFavoriteState(vacancyIsFavorite == 1)
					}
				}
			}
		}
	}
}

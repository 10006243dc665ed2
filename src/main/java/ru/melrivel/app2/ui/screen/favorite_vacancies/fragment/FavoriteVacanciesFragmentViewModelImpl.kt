/*
 * View model for the paged list of favorite vacancies, which also handles item taps and favorite
 * toggling. loadVacancies publishes a fresh SubscriptionsDataSource, and the paging library then
 * calls loadInitial and loadRange. Each of those fetches a slice through favoriteUseCase on the io
 * scheduler and maps it into ItemFavoriteVacancy items whose callbacks point back at onItemClick
 * and onItemStarClick. The click handlers only push values into LiveData for the view to act on,
 * and sendFavoriteVacancyAction reports a toggle's outcome through isFavorite. Every Rx
 * subscription is added to the inherited compositeDisposable.
 */
package ru.melrivel.app2.ui.screen.favorite_vacancies.fragment

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.favorite.DataFavoriteVacancy
import ru.melrivel.app2.components.models.favorite.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteVacanciesResponse
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.updateList.UpdatableListViewModelImpl
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.ui.screen.favorite_vacancies.item.ItemFavoriteVacancy

class FavoriteVacanciesFragmentViewModelImpl(
	private val authManager: AuthManager,
	private val favoriteUseCase: FavoriteUseCase,
	private val abTestingManager: ABTestingManager,
) : UpdatableListViewModelImpl(authManager),
	FavoriteVacanciesFragmentViewModel {

	private val rootScope = getKoin().rootScope
	/**
	 * Resolved from the Koin root scope on first access rather than during construction.
	 */
	override val vacanciesHandler: VacanciesHandler by lazy {
		rootScope.get<VacanciesHandler>()
	}
	override val subscriptionsData: MutableLiveData<SubscriptionsDataSource> by lazy { MutableLiveData() }
	override val vacancyClickData: MutableLiveData<Int> = SingleLiveEvent()
	override val vacancyFavoriteClickData: MutableLiveData<ItemFavoriteVacancy> = SingleLiveEvent()
	override val vacancyRegionClickData: MutableLiveData<String> = SingleLiveEvent()
	override val isFavorite: MutableLiveData<Boolean> by lazy { MutableLiveData() }
	override val totalFavorite: MutableLiveData<List<DataFavoriteVacancy>> by lazy { MutableLiveData() }
	override val hasAuth: MutableLiveData<Boolean> by lazy { MutableLiveData() }
	override val isListEmptyData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

	/**
	 * Read once at construction and passed into every item built later. Items are built inside
	 * doOnSuccess on an io thread, which is why the field is volatile.
	 */
	@Volatile
	private var isExtendedVacancySnippet: Boolean = false

	init {
		isExtendedVacancySnippet = abTestingManager.isExtendedVacancySnippet()
	}

	override fun loadVacancies(isLoading: Boolean) {
		// Raised before the data source is replaced, and lowered again only by loadInitial's
		// success or error handler.
		isLoading().value = isLoading
		// Publishing a new instance makes observers rebuild the paged list from the first page.
		subscriptionsData.value = SubscriptionsDataSource()
	}

	override fun onItemClick(id: Int) {
		vacancyClickData.value = id
	}

	override fun onItemRegionClick(position: ItemFavoriteVacancy) {
		// Forwards the item's groupTag, not its id.
		vacancyRegionClickData.value = position.item.groupTag
	}

	override fun onItemStarClick(itemFavoriteResultList: ItemFavoriteVacancy) {
		// Unauthorized users are asked to log in instead of toggling the favorite
		if (authManager.authData.value != null) {
			vacancyFavoriteClickData.value = itemFavoriteResultList
		} else {
			hasAuth.value = false
		}
	}

	override fun resetVacancyState() {
		vacanciesHandler.resetVacancyState()
	}

	/**
	 * On failure, doOnError sets apiV4Error only when extractV4Error yields a value, and then
	 * onError posts the raw throwable to errorData, so both can fire for one failure.
	 */
	override fun sendFavoriteVacancyAction(vacancy: Int, action: ApiV4FavoriteActionType) {
		compositeDisposable +=
			favoriteUseCase.sendVacancyFavoriteAction(vacancy, action)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnError { ApiErrorProcessor.extractV4Error(it)?.let { error -> apiV4Error.value = error } }
				.subscribeBy(
					onError = {
						it.printStackTrace()
						errorData.postValue(it)
					},
					onSuccess = { favoriteActionResponse ->
						val vacancies = favoriteActionResponse.response.vacancies
						if (vacancies != null && vacancies.isNotEmpty()) {
							// isFavorite changes only when the response holds at least one vacancy
							// and the first one succeeded. Other action types leave it untouched.
							if (vacancies.first().isSucceed) {
								when (action) {
									ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE -> isFavorite.value = false
									ApiV4FavoriteActionType.ADD_TO_FAVORITE -> isFavorite.value = true
									else -> {}
								}
							}
						}
					},
				)
	}

	/**
	 * Both loads subscribe on io, and the paging callbacks are invoked inside doOnSuccess on that
	 * io thread.
	 */
	inner class SubscriptionsDataSource : PositionalDataSource<BaseListItem>() {

		override fun loadInitial(
			params: LoadInitialParams,
			callback: LoadInitialCallback<BaseListItem>
		) {
			// After switching to main, success clears loading, sets isListEmptyData to null when
			// the response has no vacancies list, and replaces totalFavorite with this first page
			// only.
			compositeDisposable +=
				loadList(params.requestedStartPosition, params.pageSize)
					.doOnSuccess {
						val vacanciesResponse = it?.vacancies?.toList() ?: emptyList()

						// When total is present, the paging library learns the full count. For
						// example, a total of 40 with 20 returned items sizes the list at 40.
						// Without total, the list size is just the returned items.
						it?.total?.let { total ->
							callback.onResult(
								vacanciesResponse.map { response ->
									ItemFavoriteVacancy(
										response.toDataModel(),
										this@FavoriteVacanciesFragmentViewModelImpl::onItemClick,
										this@FavoriteVacanciesFragmentViewModelImpl::onItemStarClick,
										isExtendedVacancySnippet
									)
								},
								0,
								total
							)
						} ?: callback.onResult(
							vacanciesResponse.map { response ->
								ItemFavoriteVacancy(
									response.toDataModel(),
									this@FavoriteVacanciesFragmentViewModelImpl::onItemClick,
									this@FavoriteVacanciesFragmentViewModelImpl::onItemStarClick,
									isExtendedVacancySnippet
								)
							},
							0
						)
					}
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(
						onError = {
							errorData.postValue(it)
							isLoading().value = false
						},
						onSuccess = {
							isLoading().value = false
							isListEmptyData.value = it.vacancies?.isEmpty()
							totalFavorite.value = it.vacancies?.map { vac -> vac.toDataModel() }
						}
					)
		}

		/**
		 * There is no observeOn here, so totalFavorite is updated with postValue. It is
		 * overwritten with this range alone rather than accumulated, and the loading flag is not
		 * touched.
		 */
		override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BaseListItem>) {
			compositeDisposable +=
				loadList(params.startPosition, params.loadSize)
					.doOnSuccess {
						val vacanciesResponse = it?.vacancies?.toList() ?: emptyList()
						totalFavorite.postValue(vacanciesResponse.map { vac -> vac.toDataModel() })
						callback.onResult(
							vacanciesResponse.map { response ->
								ItemFavoriteVacancy(
									response.toDataModel(),
									this@FavoriteVacanciesFragmentViewModelImpl::onItemClick,
									this@FavoriteVacanciesFragmentViewModelImpl::onItemStarClick,
									isExtendedVacancySnippet
								)
							}
						)
					}
					.subscribeBy(
						onError = { errorData.postValue(it) },
					)
		}

		/**
		 * offset and limit come straight from the paging start position and page or load size.
		 */
		private fun loadList(offset: Int, limit: Int): Single<ApiV4FavoriteVacanciesResponse> =
			favoriteUseCase.getFavoriteVacancies(offset, limit).subscribeOn(Schedulers.io())
	}
}

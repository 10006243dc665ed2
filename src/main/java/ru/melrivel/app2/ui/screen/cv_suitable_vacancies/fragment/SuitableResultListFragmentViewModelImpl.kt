/*
 * Shows the vacancies that suit one CV as a paged list, and sends add and remove favorite requests
 * for them. getAuthAndList stores the CV id and the auth flag, then publishes a new
 * TransactionDataSource. Its loadInitial and loadAfter read that CV id to fetch pages from
 * searchVacanciesManager and wrap each vacancy in an ItemSearchResultList. Item clicks feed the
 * click LiveData, and favorite results come back as VacancyFavoriteActionUpdate values. Every Rx
 * subscription goes into compositeDisposable. getAuthAndList must run before any page loads,
 * because the loaders dereference cvIdData.value with !!.
 */
package ru.melrivel.app2.ui.screen.cv_suitable_vacancies.fragment

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.favorite.VacancyFavoriteActionUpdate
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.apimodel.v4.request.favorite.enums.ApiV4FavoriteActionType
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.favorite.ApiV4FavoriteActionVacancy
import ru.melrivel.app2.components.network.utils.ApiErrorProcessor
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.managers.search.SearchVacanciesManager
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemSearchResultList

/**
 * All six dependencies come through the constructor, while VacanciesHandler is resolved separately
 * through Koin's inject.
 */
class SuitableResultListFragmentViewModelImpl(
    private val filterHandler: FilterHandler,
    private val authManager: AuthManager,
    private val searchVacanciesManager: SearchVacanciesManager,
    private val favoriteUseCase: FavoriteUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val abTestingManager: ABTestingManager
) : BaseViewModelImpl(), SuitableResultListFragmentViewModel {

    /**
     * The three click channels are SingleLiveEvent instances but are exposed through
     * MutableLiveData-typed getters.
     */
    private val vacancyClickData: MutableLiveData<DataVacancy> = SingleLiveEvent()
    private val vacancyFavoriteClickData: MutableLiveData<ItemSearchResultList> = SingleLiveEvent()
    private val vacancyRegionClickData = SingleLiveEvent<String>()
    /**
     * The lazy holders are created on first access, so a getter call and an internal write reach
     * the same instance.
     */
    private val isEmptyListData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val hasAuthData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val favoriteUpdatesData: MutableLiveData<VacancyFavoriteActionUpdate> by lazy {
        MutableLiveData<VacancyFavoriteActionUpdate>()
    }

    /**
     * Each value is a brand-new data source, so setting it again starts paging over from the first
     * page.
     */
    private val dataSource: MutableLiveData<TransactionDataSource> = MutableLiveData()
    private val vacanciesHandlerData: VacanciesHandler by inject()
    private val totalData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val totalLoad: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val userId: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val dataAuth: MutableLiveData<DataApiV3Token> by lazy { MutableLiveData<DataApiV3Token>() }
    val cvIdData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * The flag is read once when the view model is built, so every item made afterwards uses the
     * same snippet style.
     */
    private var isExtendedVacancySnippet = abTestingManager.isExtendedVacancySnippet()

    override fun getVacancyClickData(): MutableLiveData<DataVacancy> = vacancyClickData
    override fun getVacancyFavoriteClickData(): MutableLiveData<ItemSearchResultList> =
        vacancyFavoriteClickData
    override fun getVacancyRegionClickData(): MutableLiveData<String> = vacancyRegionClickData
    override fun getDataSource() = dataSource

    /**
     * For example, "123" stores 123, while a non-numeric id makes Integer.parseInt throw before
     * anything else is set. The CV id is written before the data source is published, because the
     * data source's loaders read it.
     */
    override fun getAuthAndList(cvId: String) {
        cvIdData.value = Integer.parseInt(cvId)
        // Authenticated here means only that authManager.authData currently holds a non-null
        // value.
        hasAuthData.value = authManager.authData.value != null
        isLoading().value = true
        dataSource.value = TransactionDataSource()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the search manager's state when the view model goes away, after the base class
        // has done its own clearing.
        searchVacanciesManager.reset()
    }

    override fun resetVacancyState() {
        vacanciesHandler.resetVacancyState()
    }

    override fun onItemClick(vacancy: DataVacancy) {
        vacancyClickData.value = vacancy
    }

    override fun onItemStarClick(itemSearchResultList: ItemSearchResultList) {
        vacancyFavoriteClickData.value = itemSearchResultList
    }

    override fun onItemRegionClick(vacancy: DataVacancy) {
        vacancyRegionClickData.value = vacancy.groupTag
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. On
     * failure, doOnError first publishes a parsed v4 error when one can be extracted, then onError
     * prints the stack trace. On success, each returned vacancy goes to onVacancyFavoriteUpdated,
     * and a null vacancies list does nothing.
     */
    override fun sendFavoriteVacancyAction(vacancyId: Int, apiV4FavoriteActionType: ApiV4FavoriteActionType) {
        compositeDisposable += favoriteUseCase
            .sendVacancyFavoriteAction(vacancyId, apiV4FavoriteActionType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error ->
                ApiErrorProcessor.extractV4Error(error)?.let { apiError: ApiV4ErrorResponse ->
                    apiV4Error.value = apiError
                }
            }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onSuccess = { result ->
                    result.response.vacancies?.forEach { vacancy ->
                        onVacancyFavoriteUpdated(vacancy, apiV4FavoriteActionType)
                    }
                }
            )
    }

    // "Already in favorites" / "not in favorites" errors still mean the requested state is reached
    private fun onVacancyFavoriteUpdated(
        vacancy: ApiV4FavoriteActionVacancy,
        actionType: ApiV4FavoriteActionType
    ) {
        // A vacancy marked as succeeded posts its update with the action type that was requested.
        // postValue hands the value over to the main thread.
        if (vacancy.isSucceed) {
            favoriteUpdates.postValue(VacancyFavoriteActionUpdate(vacancy.id, actionType))
        } else {
            // A null errors list posts nothing. Errors other than the two matched codes also post
            // nothing, because the when has no else branch.
            vacancy.errors?.let { errors ->
                when {
                    actionType == ApiV4FavoriteActionType.ADD_TO_FAVORITE &&
                        errors.containsErrorCode("FAVOURITE_VACANCY_EXISTS") ->
                    {
                        favoriteUpdates.postValue(
                            VacancyFavoriteActionUpdate(
                                vacancy.id,
                                ApiV4FavoriteActionType.ADD_TO_FAVORITE
                            )
                        )
                    }
                    actionType == ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE &&
                        errors.containsErrorCode("FAVOURITE_VACANCY_NOT_EXISTS") ->
                    {
                        favoriteUpdates.postValue(
                            VacancyFavoriteActionUpdate(
                                vacancy.id,
                                ApiV4FavoriteActionType.REMOVE_FROM_FAVORITE
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Matches codes exactly, and an empty list gives false.
     */
    private fun List<ApiV4Error>.containsErrorCode(searchCode: String): Boolean =
        any { it.code == searchCode }

    override fun getFavoriteUpdates() = favoriteUpdatesData
    override fun getHasAuth(): MutableLiveData<Boolean> = hasAuthData
    override fun getTotal() = totalData
    /**
     * Hands out the VacanciesHandler that Koin resolves on first use.
     */
    override fun getVacanciesHandler() = vacanciesHandlerData
    override fun isEmptyList() = isEmptyListData

    /**
     * The class is inner so it can use the outer view model's cvIdData, compositeDisposable and
     * loading LiveData. Its Long keys are page numbers.
     */
    inner class TransactionDataSource : PageKeyedDataSource<Long, BaseListItem>() {
        override fun loadInitial(
            params: LoadInitialParams<Long>,
            callback: LoadInitialCallback<Long, BaseListItem>
        ) {
            // The loading flag is raised again here, because paging can call loadInitial on its
            // own without going through getAuthAndList.
            isLoading().value = true
            // On error the callback is never invoked and the list is marked empty. On success a
            // null data list becomes empty, so isEmptyList turns true. The previous key is null
            // and the next key is 1, so the first loadAfter asks for page 1.
            compositeDisposable += searchVacanciesManager
                .loadSuitableFirstPage(cvIdData.value!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        isLoading().value = false
                        isEmptyList().value = true
                        it.printStackTrace()
                    },
                    onSuccess = { response ->
                        getTotal().value = response.total
                        val list = response.data?.map { vacancy ->
                            ItemSearchResultList(
                                vacancy.toDataModel(),
                                this@SuitableResultListFragmentViewModelImpl::onItemClick,
                                this@SuitableResultListFragmentViewModelImpl::onItemStarClick,
                                isExtendedVacancySnippet
                            )
                        } ?: emptyList()

                        isEmptyList().value = list.isEmpty()

                        callback.onResult(list, null, 1)
                        isLoading().value = false
                    }
                )
        }

        override fun loadAfter(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, BaseListItem>
        ) {
            // There is no observeOn here, so the callback runs on an io scheduler thread. Keys
            // advance by one, so key 1 yields next key 2, even when the page is empty. On error
            // the callback is not called.
            compositeDisposable += searchVacanciesManager
                .loadSuitablePage(cvIdData.value!!, params.key)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { response ->
                        val list = response.data?.map { vacancy ->
                            ItemSearchResultList(
                                vacancy.toDataModel(),
                                this@SuitableResultListFragmentViewModelImpl::onItemClick,
                                this@SuitableResultListFragmentViewModelImpl::onItemStarClick,
                                isExtendedVacancySnippet
                            )
                        } ?: emptyList()
                        callback.onResult(list, params.key + 1)
                    }
                )
        }

        /**
         * Left empty because loadInitial passes a null previous key, and with that key the paging
         * library does not request earlier pages.
         */
        override fun loadBefore(
            params: LoadParams<Long>,
            callback: LoadCallback<Long, BaseListItem>
        ) {
        }
    }
}

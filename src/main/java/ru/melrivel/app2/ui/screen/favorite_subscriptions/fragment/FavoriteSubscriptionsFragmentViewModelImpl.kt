/*
 * Drives a paged list of saved job subscriptions, each with a notification switch.
 * loadSubscriptions posts a new SubscriptionsDataSource, and the paging library then asks it for
 * pages. Each page of subscriptions is joined with the region dictionary to build a description
 * line. The rows are wrapped in ItemFavoriteSubscription items whose callbacks point back to this
 * view model, so switch, menu and row clicks come back here. Every Rx subscription is added to the
 * inherited compositeDisposable, and errors go to the inherited errorData.
 */
package ru.melrivel.app2.ui.screen.favorite_subscriptions.fragment

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.app.App
import ru.melrivel.app2.components.extension.formatSalary
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.models.subscription.toDataModel
import ru.melrivel.app2.components.network.apimodel.v3.request.subscription.ApiV3EditSubscriptionRequest
import ru.melrivel.app2.components.network.apimodel.v3.subscription.ApiV3Subscription
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.ui.screen.favorite_subscriptions.item.ItemFavoriteSubscription

class FavoriteSubscriptionsFragmentViewModelImpl(
    private val authManager: AuthManager,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val dictionaryUseCase: DictionaryUseCase
) : BaseViewModelImpl(), FavoriteSubscriptionsFragmentViewModel {

    /**
     * Posting a new source here is how the list restarts from the beginning; the current source is
     * kept until the next one replaces it.
     */
    override val subscriptionsData: MutableLiveData<SubscriptionsDataSource> by lazy {
        MutableLiveData<SubscriptionsDataSource>()
    }

    /**
     * Set only after the first page succeeds: true when that page came back empty. Later pages
     * never change it.
     */
    override val isListEmptyData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The declared type is MutableLiveData, but the instance is a SingleLiveEvent, so each click's
     * subscription id is delivered once.
     */
    override val subClick: MutableLiveData<Long> by lazy {
        SingleLiveEvent<Long>()
    }

    override val moreClickData: SingleLiveEvent<DataSubscription> by lazy {
        SingleLiveEvent<DataSubscription>()
    }

    override val switchClickData: SingleLiveEvent<DataSubscription> by lazy {
        SingleLiveEvent<DataSubscription>()
    }

    /**
     * The loading flag set here is cleared by the new source's loadInitial, on both success and
     * error.
     */
    override fun loadSubscriptions() {
        isLoading().value = true
        subscriptionsData.value = SubscriptionsDataSource()
    }

    /**
     * The item's switch is not trusted until the server answers. On error it is set back to the
     * opposite of the requested state. On success it takes the server's isMailSubscribe, and stays
     * as the user left it if that field is absent.
     */
    override fun onSwitchChange(state: Boolean, item: ItemFavoriteSubscription) {
        switchClickData.value = item.item
        item.onLoadingChanged?.invoke(true)
        // The full criteria are sent again with the new subscribe flag. Metro entries without an
        // id are dropped, and salary is narrowed with toInt.
        val params = ApiV3EditSubscriptionRequest.Params(
            query = item.item.criteria.query,
            regionList = item.item.criteria.regionList,
            operatingSchedule = item.item.criteria.operatingSchedule,
            experience = item.item.criteria.experience,
            metroList = item.item.criteria.metroList?.mapNotNull { it.id },
            salary = item.item.criteria.salary?.toInt()
        )
        // The Long subscription id is narrowed to Int for the request.
        compositeDisposable += subscriptionUseCase
            .editSubscription(
                id = item.item.id.toInt(),
                request = ApiV3EditSubscriptionRequest(
                    subscribe = state,
                    params = params
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    item.onLoadingChanged?.invoke(false)
                    item.onNotificationsSwitchStateChanged?.invoke(!state)
                    errorData.postValue(it)
                },
                onSuccess = { response ->
                    item.onLoadingChanged?.invoke(false)
                    response.response.meta?.isMailSubscribe?.let {
                        // Adopts the server's value, which may differ from the requested state.
                        item.onNotificationsSwitchStateChanged?.invoke(it)
                    }
                }
            )
    }

    /**
     * Only forwards the subscription; what the menu offers is decided by the observer.
     */
    override fun onMoreClick(item: ItemFavoriteSubscription) {
        moreClickData.value = item.item
    }

    override fun onItemSubscriptionsClick(data: DataSubscription) {
        subClick.value = data.id
    }

    /**
     * Declared inner so the paging callbacks can reach the view model's disposables, error and
     * loading data, and click handlers.
     */
    inner class SubscriptionsDataSource : PositionalDataSource<BaseListItem>() {

        override fun loadRange(
            params: LoadRangeParams,
            callback: LoadRangeCallback<BaseListItem>
        ) {
            // On error only the error is posted and the callback is never called, so this range
            // stays unloaded.
            compositeDisposable += loadList(params.startPosition, params.loadSize)
                .subscribeBy(
                    onError = {
                        errorData.postValue(it)
                    },
                    onSuccess = {
                        callback.onResult(it.map { item ->
                            ItemFavoriteSubscription(
                                item = item.first.toDataModel(),
                                descriptionText = item.second,
                                onSwitchStateChanged = ::onSwitchChange,
                                onMoreClick = ::onMoreClick,
                                onClick = ::onItemSubscriptionsClick
                            )
                        })
                    }
                )
        }

        /**
         * Results are reported at position 0 with no total count, so further items arrive only
         * through loadRange as the user scrolls.
         */
        override fun loadInitial(
            params: LoadInitialParams,
            callback: LoadInitialCallback<BaseListItem>
        ) {
            // Unlike loadRange, this clears the loading flag, because loadSubscriptions set it.
            compositeDisposable += loadList(params.requestedStartPosition, params.pageSize)
                .subscribeBy(
                    onError = {
                        errorData.postValue(it)
                        isLoading().value = false
                    },
                    onSuccess = {
                        isLoading().value = false
                        isListEmptyData.value = it.isEmpty()
                        callback.onResult(
                            it.map { item ->
                                ItemFavoriteSubscription(
                                    item = item.first.toDataModel(),
                                    descriptionText = item.second,
                                    onSwitchStateChanged = ::onSwitchChange,
                                    onMoreClick = ::onMoreClick,
                                    onClick = ::onItemSubscriptionsClick
                                )
                            }, 0
                        )
                    }
                )
        }

        /**
         * Fetches one page by offset and limit, then zips three dictionary requests. These
         * dictionaries are requested again for every page. Each subscription is paired with its
         * description, and a failure in any request fails the whole page.
         */
        private fun loadList(offset: Int, limit: Int): Single<List<Pair<ApiV3Subscription, String>>> {
            return subscriptionUseCase.getSubscriptions(offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
                .flatMap { subscriptions ->
                    return@flatMap Single.zip(
                        dictionaryUseCase.getRegionList(),
                        dictionaryUseCase.getWorkScheduleDictionary(),
                        dictionaryUseCase.getExperienceLevelsDictionary(),
                        { locations, schedules, experiences ->
                            subscriptions.map {
                                // Region names and the minimal salary form the item description
                                val regionNames = it.criteria.regionList?.map { regionId ->
                                    locations.find { location ->
                                        location.id == regionId
                                    }
                                }?.mapNotNull {
                                    // find returns null for region ids missing from the
                                    // dictionary, and those are dropped here rather than shown.
                                    it?.name
                                } ?: emptyList()
                                // Null when the subscription has no salary, so the later
                                // filterNotNull leaves it out of the description.
                                val salaryText = it.criteria.salary?.let { salary ->
                                    App.appContext.getString(
                                        R.string.from_d,
                                        salary.formatSalary(true)
                                    )
                                }
                                // Joins the available parts with commas. For example, regions A
                                // and B with salary text S give "A, B, S". With no regions and no
                                // salary the result is an empty string.
                                val description = (arrayListOf<String?>().asSequence() + regionNames + salaryText)
                                    .filterNotNull().joinToString(", ")
                                // The raw API model is kept here; it is converted with toDataModel
                                // only when the row item is built.
                                it to description
                            }
                        }
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
        }
    }

}

/*
 * Shows a paged list of subscriptions and merges it with a locally kept list of deletions, so
 * removed rows vanish without a reload. Click handlers log analytics, then push one-shot events to
 * the view, call the router, or run deleter and repository calls on the IO scheduler and handle
 * the result on the main thread. The defaults event source is observed for the whole life of the
 * instance: any emission marks a reload, which the next onResume carries out. The observer is
 * added in init and removed in onCleared, and onResume runs only if the instance is registered as
 * a lifecycle observer.
 */
package ru.melrivel.app2.features.favorites.presentation.subscriptions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.rxjava2.cachedIn
import ru.melrivel.app2.shared.analytics.events.LegacyEvents
import app.subscription.SubscriptionView
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.rx2.asFlowable
import relay.ValueRelay
import changes.SubscriptionChange
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import subscription.SubscriptionsViewModel
import usecase.SubscriptionDeleter
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository as SubscriptionsPagingSource
import vacancy.Defaults
import app.favorites.data.ActionEventSource
import schedulers.AppSchedulers

class FavoriteSubscriptionsFragmentViewModelImpl(
    pagingSource: SubscriptionsPagingSource,
    private val router: SubscriptionView,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionDeleter: SubscriptionDeleter,
    defaultsSource: ActionEventSource
) : BaseViewModelImpl(), SubscriptionsViewModel, DefaultLifecycleObserver {

    /**
     * Set by sourceObserver and read and reset in onResume, both of which run on the main thread.
     */
    private var needsReload = false

    private val subscriptionEvents = SingleLiveEvent<DataSubscription>()
    private val navigationEvents = SingleLiveEvent<Unit>()
    private val messageEvents = SingleLiveEvent<DataSubscription>()

    override fun getSubscriptionEvents(): SingleLiveEvent<DataSubscription> = subscriptionEvents
    override fun getNavigationEvents(): SingleLiveEvent<Unit> = navigationEvents
    override fun getMessageEvents(): SingleLiveEvent<DataSubscription> = messageEvents

    /**
     * The cast is unchecked, so the element type of events is not verified when it is made.
     */
    @Suppress("UNCHECKED_CAST")
    private val liveSource = defaultsSource.events as LiveData<Defaults>

    // Changed defaults require the list to be reloaded on the next resume
    private val sourceObserver = Observer<Defaults> { needsReload = true }

    /**
     * Holds the changes laid over each page snapshot. It starts with an empty list so that
     * combineLatest, which needs one value from each side, can emit the first page without waiting
     * for a change.
     */
    private  val itemsState = ValueRelay.createDefault(emptyList<SubscriptionChange>())

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        liveSource.observeForever(sourceObserver)
    }

    override fun onCleared() {
        super.onCleared()
        liveSource.removeObserver(sourceObserver)
    }

    override fun getSubscriptionsState(): LiveData<PagingData<DataSubscription>> = subscriptionsPagingData

    /**
     * Built lazily, so the Pager and its stream are created on the first getSubscriptionsState
     * call and shared after that.
     */
    private val subscriptionsPagingData: LiveData<PagingData<DataSubscription>> by lazy {
        // Pages of 10, with no placeholders, so the list holds only loaded items; CONFLATED keeps
        // only the newest PagingData when downstream lags.
        val items = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            pagingSource.getSubscriptionsPagination()
        }.flow
            .buffer(Channel.CONFLATED)
            .asFlowable()
        // A stream error is replaced by one empty PagingData. cachedIn keeps paging shared within
        // viewModelScope. combineLatest re-emits on new page data or a new change list, and fold
        // applies the changes in order. For example, changes [Deleted(5), Deleted(7)] filter each
        // snapshot twice, dropping ids 5 and 7.
        items
            .onErrorReturn { PagingData.empty() }
            .cachedIn(viewModelScope)
            .combineLatest(itemsState.toFlowable(BackpressureStrategy.LATEST))
            .map { (source, updates) ->
                updates.fold(source) { acc, change ->
                    when (change) {
                        is SubscriptionChange.Deleted -> {
                            // The change stores an Int id while the item id is a Long, hence the
                            // conversion before comparing.
                            acc.filter { change.id.toLong() != it.id }
                        }
                    }
                }
            }
            .toLiveData()
    }

    /**
     * Only logs and asks the router to show progress; nothing is reloaded here.
     */
    override fun onSubscriptionsRefresh() {
        analyticsTracker.logEvent("FAVORITE-SUBS", "FAVORITE-SUBS_CLICK_CREATE-SUB")
        analyticsTracker.logEventFirebaseYandex(LegacyEvents.CREATE_SUBSCRIPTION)
        router.showProgress()
    }

    override fun onSubscriptionEdit(data: DataSubscription) {
        analyticsTracker.logEvent("FAVORITE-SUBS", "SUB-PREVIEW-MENU_CLICK_DISABLE-NOTIFICATIONS")
    }

    override fun onSubscriptionDelete(data: DataSubscription) {
        analyticsTracker.logEvent(
            "FAVORITE-SUBS",
            "SUB-PREVIEW-MENU_CLICK_DELETE-SUB"
        )
        // postValue hands the item to the view for its message; the deletion itself runs in
        // onSubscriptionShare.
        messageEvents.postValue(data)
    }

    override fun onSubscriptionToggle(data: DataSubscription) {
        analyticsTracker.logEvent("FAVORITE-SUBS", "SUB-PREVIEW_CLICK_MENU")
        // Setting value directly requires the main thread, unlike postValue above.
        subscriptionEvents.value = data
    }

    override fun onSubscriptionOpen(data: DataSubscription) {
        analyticsTracker.logEvent("FAVORITE-SUBS", "SUB-PREVIEW-MENU_CLICK_PARAMS")
        router.showSubscription(data)
    }

    override fun onSubscriptionShare(data: DataSubscription) {
        analyticsTracker.logEvent(
            "FAVORITE-SUBS",
            "SUB-PREVIEW-MENU-DELETE-SUB_CLICK_DELETE"
        )
        // When the deleter completes, the id is appended to a new copy of the change list so that
        // the relay emits. The current pages are then re-filtered without a network call, and
        // errors go to getErrorData.
        disposables.add(
            subscriptionDeleter.delete(data.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        getErrorData().value = it
                    },
                    onComplete = {
                        val items = itemsState.current()?.toMutableList() ?: mutableListOf()
                        items.add(SubscriptionChange.Deleted(data.id.toInt()))
                        itemsState.accept(items)
                    }
                )
        )
    }

    override fun onSubscriptionSelect(data: DataSubscription) {
        analyticsTracker.logEvent("FAVORITE-SUBS", "SUB-PREVIEW_CLICK_SUB")
        // The subscription id, converted to Int, is passed as the tab position.
        router.setTabPosition(data.id.toInt())
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (needsReload) {
            needsReload = false
            navigationEvents.value = Unit
            // Emptying the change list re-emits the current page data with no deletions filtered
            // out.
            itemsState.accept(emptyList())
        }
    }

    fun onPageShown() {
        analyticsTracker.logEvent("FAVORITE-SUBS", "FAVORITE-SUBS_SHOW_PAGE")
    }

    override fun setSubscriptionActive(data: DataSubscription, isActive: Boolean) {
        analyticsTracker.logEvent(
            screenId = "FAVORITE-SUBS",
            eventCode = "SUB-PREVIEW-MENU-NOTIFICATIONS_CLICK_EMAIL",
            params = mapOf("subscribe" to isActive)
        )
        // The copy carries the new flag to the repository. On success the original object is
        // changed in place, so the shown row reflects the flag without new PagingData.
        val newData = data.copy(isMailSubscribe = isActive)
        disposables.add(
            subscriptionRepository.editSubscription(newData)
                .subscribeOn(Schedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        getErrorData().value = it
                    },
                    onSuccess = {
                        val indexOfItem = data
                        indexOfItem.isMailSubscribe = isActive
                    }
                )
        )
    }

    /**
     * Only logs the event.
     */
    override fun onBackPressed() {
        analyticsTracker.logEvent(
            "FAVORITE-SUBS",
            "SUB-PREVIEW-MENU-DELETE-SUB_CLICK_ESCAPE"
        )
    }
}

/*
 * Backs the notifications screen: it loads the first page of the signed-in user's notification
 * feed, turns a fetched subscription into a click event carrying its id, forwards chat opening to
 * the root coordinator and records when the feed was viewed. Each call runs on the io scheduler,
 * is observed on the main thread and is held in compositeDisposable, and results reach the
 * fragment only through LiveData.
 */
package ru.melrivel.app2.ui.screen.notifications.fragment

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.components.models.subscription.DataSubscription
import ru.melrivel.app2.components.network.extension.isInternetConnectionError
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.mapper.notifications.toDataModel
import ru.melrivel.app2.shared.storage.other.OtherStorage
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase

internal class NotificationsFragmentViewModelImpl(
    val authData: GetAuthDataUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val otherStorage: OtherStorage,
    private val rootCoordinator: RootCoordinator,
) : BaseViewModelImpl(),
    NotificationsFragmentViewModel {

    companion object {
        /**
         * getNotify always asks for offset 0 with this size, so only the first 20 items are
         * requested.
         */
        private const val FEED_PAGE_SIZE = 20
    }

    /**
     * Renames the private getter, whose default JVM name getNotifyData would clash with the
     * override below; the other annotated properties need it for the same reason.
     */
    @get:JvmName("notifyDataValue")
    private val notifyData: MutableLiveData<List<DataNotify>> by lazy {
        MutableLiveData<List<DataNotify>>()
    }
    override fun getNotifyData(): MutableLiveData<List<DataNotify>> = notifyData

    @get:JvmName("notifyStorageValue")
    private val notifyStorage: MutableLiveData<List<DataNotify>> by lazy {
        MutableLiveData<List<DataNotify>>()
    }
    override fun getNotifyStorage(): MutableLiveData<List<DataNotify>> = notifyStorage

    @get:JvmName("notifyListIsEmptyValue")
    private val notifyListIsEmpty: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    override fun getNotifyListIsEmpty(): MutableLiveData<Boolean> = notifyListIsEmpty

    @get:JvmName("subClickValue")
    private val subClick: SingleLiveEvent<Long> by lazy {
        SingleLiveEvent<Long>()
    }
    override fun getSubClick(): SingleLiveEvent<Long> = subClick


    override fun getNotify() {
        isLoading.value = true
        // The login check runs inside fromCallable on the io thread; without auth data a bare
        // Throwable skips the request and lands in onError, and a null response or item list
        // becomes an empty list.
        compositeDisposable += Single.fromCallable { authData().value != null }
            .flatMap { logged ->
                if (!logged) throw Throwable()
                else notificationsUseCase.getFeed(authData().value?.userId ?: 0, 0, FEED_PAGE_SIZE)
                    .map { it.response?.items.orEmpty().map { dto -> dto.toDataModel() } }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { data ->
                    notifyListIsEmpty.value = data.isEmpty()
                    notifyData.value = data
                    isLoading.value = false
                },
                onError = { throwable ->
                    notifyListIsEmpty.value = true
                    isLoading.value = false
                    if (throwable.isInternetConnectionError()) {
                        // Only connection failures are surfaced; the not-logged-in Throwable and
                        // other errors leave just the empty-list flag set.
                        errorData.value = throwable
                    }
                }
            )
    }

    override fun openChat(chatId: Int) {
        rootCoordinator.showChat(chatId)
    }

    override fun openSubNewVacancy(subscriptionId: Int) {
        isLoading.value = true
        // doFinally clears isLoading after success, error or disposal; subClick fires only when
        // the result holds a subscription.
        compositeDisposable += subscriptionUseCase.getSubscription(subscriptionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading.value = false }
            .subscribeBy(
                onSuccess = { sub ->
                    sub.ifPresent(::onItemSubscriptionsClick)
                },
                onError = { throwable ->
                    if (throwable.isInternetConnectionError()) {
                        // As in getNotify, errors other than connection failures are dropped.
                        errorData.value = throwable
                    }
                }
            )
    }

    override fun screenViewed() {
        // Fire-and-forget write of the current time: no observeOn since no UI is touched, and both
        // completion and failure are ignored.
        compositeDisposable += otherStorage.setLastFeedScreenViewTime(System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = {}, onError = {}
            )
    }

    private fun onItemSubscriptionsClick(subscription: DataSubscription) {
        subClick.value = subscription.id
    }

}

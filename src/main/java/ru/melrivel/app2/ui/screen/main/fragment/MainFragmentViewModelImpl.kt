/*
 * The view model behind the main screen. It copies auth data, navigation events and the current
 * tab from shared sources into its own LiveData. It also exposes flags for new profile statistics
 * and new notifications. Construction registers forever-observers on the auth, navigation and
 * current-item sources, seeds the auth value at once and starts a one-shot rating/NPS check;
 * onCleared removes the same four observers. The profile and notification checks run only when
 * authorized, do their work on the io scheduler and publish on the main thread, and every
 * subscription is added to compositeDisposable.
 */
package ru.melrivel.app2.ui.screen.main.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.components.utils.extensions.getValue
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.shared.applink.DeepLinkData
import ru.melrivel.app2.shared.applink.usecase.GetDeepLinkDataUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import ru.melrivel.app2.shared.handlers.navigation.NavType
import ru.melrivel.app2.shared.handlers.search.CurrentItemNavigationHandler
import ru.melrivel.app2.shared.mapper.notifications.toDataModel
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetSendFeedbackSuccessUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SubscribeOnSuccessSendFeedbackUseCase
import ru.melrivel.app2.shared.storage.other.OtherStorage
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.NpsShowUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.RatingPopupShowUseCase
import ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCase

class MainFragmentViewModelImpl(
    private val authData: GetAuthDataUseCase,
    private val statisticsUseCase: StatisticsUseCase,
    private val navHandler: NavigationHandler,
    private val currentNavigationHandler: CurrentItemNavigationHandler,
    private val notificationsUseCase: NotificationsUseCase,
    private val otherStorage: OtherStorage,
    private val ratingPopupShow: RatingPopupShowUseCase,
    private val npsShowUseCase: NpsShowUseCase,
    getDeepLinkDataUseCase: GetDeepLinkDataUseCase,
    private val subscribeOnSuccessSendFeedbackUseCase: SubscribeOnSuccessSendFeedbackUseCase,
    private val sendFeedbackSuccessUseCase: SetSendFeedbackSuccessUseCase,
    private val rootCoordinator: RootCoordinator,
    private val getAuthorizeUseCase: GetAuthorizeUseCase
) : BaseViewModelImpl(), MainFragmentViewModel {

    /**
     * Set from the statistics response in checkProfileData and reset to false by profileOpened.
     */
    private val hasNewProfileData = MutableLiveData<Boolean>()
    override fun getHasNewProfileData() = hasNewProfileData
    /**
     * Only ever set to true in this class, by checkNewNotifications; nothing here sets it back to
     * false.
     */
    private val hasNewNotificationsData = MutableLiveData<Boolean>()
    override fun getHasNewNotificationsData() = hasNewNotificationsData
    /**
     * The JvmName renames the generated getter of the delegated property so its JVM signature does
     * not clash with getAuthorizationData declared below.
     */
    @get:JvmName("authorizationDataValue")
    private val authorizationData by lazy { MutableLiveData<DataAuthInfo>() }
    override fun getAuthorizationData() = authorizationData
    private val currentNavigation = MutableLiveData<Int>()
    override fun getCurrentNavigation() = currentNavigation
    @get:JvmName("navEventDataValue")
    private val navEventData by lazy { MutableLiveData<Int>() }
    override fun getNavEventData() = navEventData
    @get:JvmName("npsShowValue")
    private val npsShow by lazy { SingleLiveEvent<Boolean>() }
    override fun getNpsShow() = npsShow
    private val showRatingFeedbackSuccessMessage = SingleLiveEvent<Unit>()
    override fun getShowRatingFeedbackSuccessMessage() = showRatingFeedbackSuccessMessage
    private val onDeepLinkDataChange: LiveData<DeepLinkData> = getDeepLinkDataUseCase.invoke()
    override fun getOnDeepLinkDataChange(): LiveData<DeepLinkData> = onDeepLinkDataChange

    /**
     * Becomes true at the end of init; callers may reset it through setHasInitAuthData.
     */
    private var hasInitAuthData: Boolean = false
    override fun getHasInitAuthData(): Boolean = hasInitAuthData
    override fun setHasInitAuthData(hasInitAuthData: Boolean) {
        this.hasInitAuthData = hasInitAuthData
    }
    /**
     * Runs on every auth change. When the value is null, the safe call yields null and toString()
     * passes the string "null" as the customer id.
     */
    private val authDataObserver = Observer<DataAuthInfo?> {
        authorizationData.value = it
        AppsFlyerLib.getInstance().setCustomerUserId(it?.userId.toString())
    }

    /**
     * Lazy, but first read in init, so it is created during construction.
     */
    private val navEventObserver by lazy {
        Observer<Int> {
            navEventData.value = it
        }
    }


    private val currentItemObserver = Observer<Int> {
        currentNavigation.value = it
    }

    private val showBottomBar = MutableLiveData<Boolean>(true)
    override fun getShowBottomBar() = showBottomBar
    /**
     * Starts already disposed, so the first dispose() in checkProfileData does nothing.
     */
    private var profileDisposable: Disposable = Disposables.disposed()

    @get:JvmName("userLoggetOutEventValue")
    private val userLoggetOutEvent by lazy { SingleLiveEvent<Boolean>() }
    override fun getUserLoggetOutEvent() = userLoggetOutEvent
    /**
     * Fires on every auth change with true whenever getAuthorizeUseCase reports the user as not
     * authorized.
     */
    private val authStatusObserver = Observer<DataAuthInfo?> {
        userLoggetOutEvent.value = !getAuthorizeUseCase()
    }

    /**
     * If the auth LiveData already holds a value, observeForever delivers it at once, so the
     * mirror may already be set before the explicit read below.
     */
    init {
        authData().observeForever(authDataObserver)
        authData().observeForever(authStatusObserver)
        navHandler.navEventData.observeForever(navEventObserver)
        currentNavigationHandler.currentItem.observeForever(currentItemObserver)

        // Reads the current value synchronously, so authorizationData is filled before any view
        // starts observing it.
        val authDataInfo = authData().value
        authDataInfo?.let {
            AppsFlyerLib.getInstance().setCustomerUserId(it.userId.toString())
        }

        authorizationData.value = authDataInfo
        hasInitAuthData = true

        // Zips the first rating-popup flag with the first NPS flag. NPS is posted only when the
        // rating popup is not shown. For example, (false, true) posts true to npsShow, while
        // (true, true) posts nothing. Errors in this first stage are dropped by onErrorComplete,
        // so the chain still goes on to subscribe to ratingPopupShow again, and each true it emits
        // calls subscribeRatingFeedbackSend.
        compositeDisposable += Observable.zip(
            ratingPopupShow.invoke(),
            npsShowUseCase.invoke()
        ) { showRating, nps -> showRating to nps }
            .firstOrError()
            .doOnSuccess { (showRating, nps) ->
                if (!showRating) {
                    // postValue is used because doOnSuccess sits before observeOn and can run off
                    // the main thread.
                    npsShow.postValue(nps)
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .andThen(ratingPopupShow.invoke())
            .filter { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Throwable::printStackTrace,
                onNext = { subscribeRatingFeedbackSend() }
            )
    }

    /**
     * The resulting navigation event reaches navEventData through navEventObserver.
     */
    override fun resetNavEventData() {
        navHandler.reset()
    }

    override fun setShowBottomBar(value: Boolean) {
        showBottomBar.value = value
    }

    override fun showAuth() = rootCoordinator.showAuth()

    /**
     * Disposes any earlier statistics request first, so only the newest response sets the flag. It
     * is also added to compositeDisposable so that clearing the view model cancels it.
     */
    override fun checkProfileData() {
        if (getAuthorizeUseCase()) {
            profileDisposable.dispose()
            val disposable = statisticsUseCase
                .statistics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onSuccess = { hasNewProfileData.value = it.hasNewInfo }
                )
            compositeDisposable.add(disposable)
            profileDisposable = disposable
        }
    }

    override fun checkNewNotifications() {
        if (getAuthorizeUseCase()) {
            // The user id is read when the request is subscribed and falls back to 0 if there is
            // no auth data. The first feed page (offset 0, FEED_PAGE_SIZE items) is zipped with
            // the stored last feed-view time.
            compositeDisposable += Single.fromCallable { authorizationData.value?.userId ?: 0 }
                .flatMap { userId -> notificationsUseCase.getFeed(userId, 0, FEED_PAGE_SIZE) }
                .zipWith(otherStorage.getLastFeedScreenViewTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onSuccess = {
                        val notifications = it.first.response?.items.orEmpty().map { dto -> dto.toDataModel() }
                        val lastFeedViewTime: Long? = it.second.getValue()

                        // The feed was never opened: any notification counts as new
                        if (notifications.isNotEmpty() && lastFeedViewTime == null) {
                            hasNewNotificationsData.postValue(true)
                            return@subscribeBy
                        }

                        if (lastFeedViewTime != null) {
                            // The stored view time is compared in seconds
                            val newNotification = notifications.firstOrNull { notify ->
                                val notificationTime = notify.time ?: 0L
                                // Notification times are in seconds, and the stored time is
                                // divided by 1000. For example, a stored 1_000_000_000_000 becomes
                                // 1_000_000_000, so a notification at 1_000_000_001 counts as new.
                                // A null notification time is treated as 0 and never counts as
                                // new.
                                notificationTime > lastFeedViewTime / 1000
                            }
                            if (newNotification != null) {
                                hasNewNotificationsData.postValue(true)
                            }
                        }
                    }
                )
        }
    }

    /**
     * Hides the profile badge once the user has seen the profile.
     */
    override fun profileOpened() {
        hasNewProfileData.value = false
    }

    override fun setIsLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    /**
     * Asks for the search tab through the navigation handler, whose event the fragment observes.
     */
    override fun doOnDeepLinkDataChangeToVacancySearchScreen() {
        navHandler.navEvent(NavType.SEARCH)
    }

    /**
     * Removes exactly the four observeForever registrations from init. Without this, the shared
     * LiveData sources would keep holding this view model after it is cleared.
     */
    override fun onCleared() {
        navHandler.navEventData.removeObserver(navEventObserver)
        authData().removeObserver(authDataObserver)
        authData().removeObserver(authStatusObserver)
        currentNavigationHandler.currentItem.removeObserver(currentItemObserver)

        super.onCleared()
    }

    /**
     * Errors from the feedback stream become a single false, which ends the stream without showing
     * anything. Each true marks the feedback as sent through the use case and fires the one-shot
     * success message.
     */
    private fun subscribeRatingFeedbackSend() {
        compositeDisposable += subscribeOnSuccessSendFeedbackUseCase.invoke()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { false }
            .subscribeBy(
                onError = Throwable::printStackTrace,
                onNext = {
                    if (it) {
                        sendFeedbackSuccessUseCase.invoke(true)
                        showRatingFeedbackSuccessMessage.call()
                    }
                }
            )
    }

    companion object {
        /**
         * Only this many newest feed items are checked for new notifications.
         */
        private const val FEED_PAGE_SIZE = 20
    }

}

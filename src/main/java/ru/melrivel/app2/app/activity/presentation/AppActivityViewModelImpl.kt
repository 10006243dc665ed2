package ru.melrivel.app2.app.activity.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.message.Message
import app.notifications.PushNotificationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.shared.applink.DispatchAppLinkScenario
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.repository.message.MessageType as SentMessageType
import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus
import ru.melrivel.app2.shared.usecase.message.SubscribeOnMessageUseCase
import status.store.DataLoadStatusStore

/**
 * AppActivity's view model: the messages sent from anywhere in the app through the message use
 * cases (shown as snackbars; AutoresponseMessageSource's show in the started activity, BaseVMActivity), the
 * splash screen that stays while the start data loads, the pushes the app is opened with, the
 * links it is opened by, and the bottom menu's events (AppActivity then re-reads the A/B start
 * destinations of the profile graphs).
 */
class AppActivityViewModelImpl(
    subscribeOnMessageUseCase: SubscribeOnMessageUseCase,
    private val deepLinkHandler: DispatchAppLinkScenario,
    private val dataLoadStatusStore: DataLoadStatusStore,
    bottomViewBus: BottomViewBus,
) : BaseViewModelImpl(), PushNotificationView {

    private val state = MutableLiveData<Message>()
    private val clickEvents = SingleLiveEvent<Unit>()

    /** The push whose message was shown last; a push shown already is not shown again. */
    private var shownPush: PushMessageData? = null

    init {
        getDisposables() += subscribeOnMessageUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                val type = when (message.type) {
                    SentMessageType.ERROR -> MessageType.FAILURE
                    SentMessageType.SUCCESS -> MessageType.SUCCESS
                }
                state.value = Message(message.text, type)
            }
        getDisposables() += bottomViewBus.observeMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { clickEvents.call() }
    }

    /** The splash stays until the start data has loaded or failed to load. */
    override fun isSplashScreenVisible(): Boolean =
        dataLoadStatusStore.statusFlow().replayCache.none {
            it == DataLoadStatus.FINISH_LOAD || it == DataLoadStatus.ERROR_LOAD
        }

    override fun observeState(): LiveData<Message> = state

    override fun getClickEvents(): SingleLiveEvent<Unit> = clickEvents

    /** Shows the text of the push the app was opened with; null or a push without text shows nothing. */
    override fun showPushMessage(pushMessageData: PushMessageData?) {
        if (pushMessageData == null || pushMessageData === shownPush) return
        shownPush = pushMessageData
        val text = pushMessageData.message
        if (!text.isNullOrBlank()) {
            state.value = Message(text, MessageType.INFO)
        }
    }

    override fun dismissPush() {
        shownPush = null
    }

    /** Applies the link (vacancy, resume, search filter ...); a failure is reported like other errors. */
    override fun openDeepLink(deepLink: Uri) {
        getDisposables() += deepLinkHandler.dispatch(deepLink)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { errorData.value = it })
    }
}

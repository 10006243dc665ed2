package messages

import android.content.Context
import androidx.annotation.StringRes
import app.message.Message
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.melrivel.app2.components.models.message.MessageType

/**
 * Shows short messages to the user. Callers hand over a text or a string resource with its
 * MessageType; the screens that subscribe to [messages] (the started BaseVMActivity, where
 * the user is) show each one as a snackbar of that type. Other callers name this class MessageNotifier.
 */
open class AutoresponseMessageSource(private val context: Context) {

    private val subject: PublishSubject<Message> = PublishSubject.create()

    /** Messages sent from now on; nothing is replayed to a later subscriber. */
    val messages: Observable<Message>
        get() = subject

    fun showMessage(text: String, type: MessageType = MessageType.DEFAULT) {
        subject.onNext(Message(text, type))
    }

    fun showMessage(@StringRes resId: Int, type: MessageType = MessageType.DEFAULT, vararg args: Any) {
        showMessage(context.getString(resId, *args), type)
    }

    fun show(text: String, type: MessageType = MessageType.DEFAULT) = showMessage(text, type)

    fun show(@StringRes resId: Int, type: MessageType = MessageType.DEFAULT) = showMessage(resId, type)

    fun notify(text: String, type: MessageType = MessageType.DEFAULT) = showMessage(text, type)

    fun showError(message: String, messageType: MessageType = MessageType.ERROR) = showMessage(message, messageType)

    fun showError(@StringRes message: Int, messageType: MessageType = MessageType.ERROR) = showMessage(message, messageType)

    fun showSuccess(text: String) = showMessage(text, MessageType.SUCCESS)

    fun showSuccess(@StringRes resId: Int) = showMessage(resId, MessageType.SUCCESS)

    fun sendMessage(@StringRes resId: Int, type: MessageType = MessageType.DEFAULT) = showMessage(resId, type)

    fun send(
        @StringRes messageId: Int,
        messageType: MessageType = MessageType.DEFAULT,
        messageArguments: Array<out Any> = emptyArray(),
    ) = showMessage(messageId, messageType, *messageArguments)

    companion object {
        @JvmStatic
        fun showSuccess(messageNotifier: AutoresponseMessageSource, text: String) = messageNotifier.showSuccess(text)

        @JvmStatic
        fun showMessage(messageSource: AutoresponseMessageSource, @StringRes resId: Int) = messageSource.showMessage(resId)
    }
}

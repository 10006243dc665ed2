package mailauth

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage
import source.MailAuthViewModel

/**
 * Carries Mail.ru auth messages from the web screen to the login delegate; only messages sent
 * after a subscriber subscribes reach it.
 */
class MailAuthViewModelImpl : MailAuthViewModel {

    private val messages: Subject<MailMessage> = PublishSubject.create<MailMessage>().toSerialized()

    override fun event(mailMessage: MailMessage) {
        messages.onNext(mailMessage)
    }

    override fun events(): Observable<MailMessage> = messages
}

package source;

import io.reactivex.Observable;

import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage;

/**
 * Mail.ru auth messages are sent with event and read back as the events stream.
 */
public interface MailAuthViewModel {
    void event(MailMessage mailMessage);

    Observable<MailMessage> events();
}

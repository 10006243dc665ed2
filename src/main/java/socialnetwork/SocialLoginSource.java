/*
 * Holds one NotificationRepository. Callers can read it from the public final field or through
 * getRepository, and both give the same reference.
 */
package socialnetwork;

import ru.melrivel.app2.shared.repository.notification.NotificationRepository;

public final class SocialLoginSource {
    public final NotificationRepository socialLoginRepository;

    public SocialLoginSource(NotificationRepository socialLoginRepository) {
        super();
        this.socialLoginRepository = socialLoginRepository;
    }

    public NotificationRepository getRepository() {
        return socialLoginRepository;
    }
}

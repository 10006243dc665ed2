package socialnetwork;

import repository.NotificationRepository;

/**
 * Holds the repository used for social login.
 */
public final class SocialLoginSource {
    public final NotificationRepository socialLoginRepository;

    public SocialLoginSource(NotificationRepository socialLoginRepository) {
        super();
        this.socialLoginRepository = socialLoginRepository;
    }
}

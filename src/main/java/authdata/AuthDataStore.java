/*
 * Authentication store. It exposes a PublishSubject of auth events, a navigator, logout, and
 * saving a token under a string key.
 */
package authdata;

import io.reactivex.subjects.PublishSubject;

import ru.melrivel.app2.components.models.token.DataApiV3Token;
import ru.melrivel.app2.shared.repository.authdata.AuthEvent;

public interface AuthDataStore {

    /**
     * A PublishSubject delivers only the events emitted after a subscriber joins.
     */
    PublishSubject<AuthEvent> authEvents();

    AuthSession.Navigator getNavigator();

    void logout();

    void saveToken(String key, DataApiV3Token dataApiV3Token);
}

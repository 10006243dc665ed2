/*
 * Declares storage of authentication state: save methods for auth info, a token paired with an
 * email, and an integer user id, plus cleanData. The getters return MutableLiveData and a
 * PublishSubject of AuthEvent, so callers can also push values directly.
 */
package ru.melrivel.app2.shared.repository.authdata;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.auth.DataAuthInfo;
import ru.melrivel.app2.components.models.token.DataApiV3Token;

public interface AuthDataRepository {
    void cleanData();

    @NotNull
    MutableLiveData<DataAuthInfo> getAuthData();

    @NotNull
    PublishSubject<AuthEvent> getAuthEvent();

    @NotNull
    MutableLiveData<Integer> getUserId();

    void saveAuthData(@NotNull DataAuthInfo dataAuthInfo);

    void saveToken(@NotNull String email, @NotNull DataApiV3Token token);

    void saveUID(int uid);
}

/*
 * Starts a social sign-in of a chosen type. Results arrive on a separate stream instead of being
 * returned by the call that launches the sign-in.
 */
package ru.melrivel.app2.features.auth.domain.repository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial;
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult;

public interface SocialLoginRepository {

    /**
     * Success or failure of each launched login is emitted here.
     */
    @NotNull
    Observable<SocialAuthResult<DataAuthSocial>> getResultSubject();

    void launchLogin(@NotNull SocialLoginType socialLoginType);
}

/*
 * Converts one provider's raw sign-in result of type T into DataAuthSocial.
 */
package ru.melrivel.app2.features.auth.domain.mapper.social;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial;

public interface SocialAuthResultMapper<T> {

    @NotNull
    DataAuthSocial invoke(T result);
}

/*
 * Contract for the authentication calls: exchanging a login and password, a social login with a
 * request body, and logout. Each call returns an RxJava Single.
 */
package network.auth;

import io.reactivex.Single;

import androidx.annotation.NonNull;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SocialLoginRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LoginResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4LogoutResponse;

public interface AuthRepository {

    /**
     * Unlike the other two methods, this returns a raw Single with no declared value type, so
     * callers must cast what it emits.
     */
    io.reactivex.Single exchangeCredentials(@NonNull String login, @NonNull String password);

    Single<ApiV4BaseResponse<ApiV4LoginResponse>> socialLogin(@NonNull ApiV4SocialLoginRequest body);

    Single<ApiV4BaseResponse<ApiV4LogoutResponse>> logout();
}

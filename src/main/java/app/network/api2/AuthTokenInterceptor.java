/*
 * Adds an X-Token header holding the stored v4 token to requests whose service method carries
 * Auth2 or ApiXAuthorization; all other requests go out unchanged. When no token is stored, a
 * request marked with Auth2 has its required value read, while one marked only with
 * ApiXAuthorization is sent without the header.
 */
package app.network.api2;

import auth.Auth2;
import ru.melrivel.app2.components.network.annotations.ApiXAuthorization;

import ru.melrivel.app2.shared.storage.auth.AuthStorage;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import java.io.IOException;

import ru.melrivel.app2.shared.network.extensions.RequestKt;

import ru.melrivel.app2.features.notifications.exception.UnauthorizedException;

public final class AuthTokenInterceptor implements Interceptor {

    public final AuthStorage tokenProvider;

    public AuthTokenInterceptor(AuthStorage tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException, UnauthorizedException {

        Request request = chain.request();
        Auth2 annotation = RequestKt.getAnnotation(request, Auth2.class);
        // The services of components.network (ApiV4CloudService …) mark the same calls with ApiXAuthorization
        if (annotation != null || RequestKt.getAnnotation(request, ApiXAuthorization.class) != null) {

            String token = tokenProvider.getV4Token();
            if (token != null) {

                Request.Builder builder = request.newBuilder();
                // addHeader appends, so a request that already has an X-Token ends up with two
                // values.
                builder.addHeader("X-Token", token);
                request = builder.build();

            } else if (annotation != null) {
                annotation.required();
            }
        }

        return chain.proceed(request);
    }
}

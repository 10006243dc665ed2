package app.network.api2;

import auth.Auth2;

import auth.AuthStorage;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;

import Pe.f_2;

import java.io.IOException;

import requests.RequestUtils;

import ru.melrivel.app2.features.notifications.exception.UnauthorizedException;

/**
 * Adds an "X-Token" header only to requests carrying the Auth2 annotation.
 */
public final class AuthTokenInterceptor implements o_2 {

    public final AuthStorage tokenProvider;

    public AuthTokenInterceptor(AuthStorage tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final w_2 a(f_2 chain) throws IOException, UnauthorizedException {

        s_2 request = chain.e;
        Auth2 annotation = RequestUtils.findAnnotation(request, Auth2.class);
        if (annotation != null) {

            String token = tokenProvider.getToken();
            // With no token, the request is sent without the header; required() is read but its
            // value is ignored here.
            if (token != null) {

                s_2.a_2 builder = request.a();
                // Adds the header, so a pre-existing "X-Token" header is kept next to the new one.
                builder.a("X-Token", token);
                request = builder.b();

            } else {
                annotation.required();
            }
        }

        return chain.c(request);
    }
}

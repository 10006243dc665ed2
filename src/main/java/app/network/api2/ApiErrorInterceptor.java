package app.network.api2;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;
import Ke.x_2;

import auth.AuthStorage;

import Pe.f_2;

import java.io.IOException;

import network.logging.NetworkLogger;

import app.crashreport.ErrorReporter;

import ru.melrivel.app2.shared.network.exception.ApiErrorException;

/**
 * Reports non-successful responses and hands back a response whose body can still be read
 * downstream.
 */
public final class ApiErrorInterceptor implements o_2 {

    public final NetworkLogger errorReporter;
    public final ErrorReporter sessionHolder;
    public final AuthStorage tokenProvider;

    public ApiErrorInterceptor(
            NetworkLogger errorReporter,
            ErrorReporter sessionHolder,
            AuthStorage tokenProvider) {

        this.errorReporter = errorReporter;
        this.sessionHolder = sessionHolder;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final w_2 a(f_2 chain) throws IOException {

        s_2 request = chain.e;
        w_2 response = chain.c(request);
        // Successful responses pass through untouched and are never read.
        if (response.m()) {
            return response;
        }

        x_2 body = response.h;
        // Reading the body consumes it; a missing body is logged as null.
        String rawBody = body != null ? body.r() : null;

        // The user id is attached only for this report and cleared right after, so later reports
        // do not carry it.
        String token = tokenProvider.getUserId();
        sessionHolder.setUserId(token);
        Integer code = response.e;
        Throwable throwable = new ApiErrorException();
        errorReporter.logError(request, code, rawBody, throwable, null);
        sessionHolder.setUserId(null);

        // The original body has been consumed, so it is replaced with a copy of the read content
        w_2.a_2 builder = response.n();
        // The body is rebuilt from the read text with the original media type; with no text, the
        // body becomes null.
        builder.g = rawBody != null ? x_2.b_2.a(rawBody, body != null ? body.o() : null) : null;
        return builder.a();
    }
}

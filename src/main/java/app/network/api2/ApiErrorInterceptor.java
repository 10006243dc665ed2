/*
 * Checks every response for a non-success status and returns successful ones untouched. On failure
 * it reads the body and tags the error reporter with the stored user id for the length of one log
 * call. It then logs the request, the status code, the body and a fresh ApiErrorException, clears
 * the id, and returns the response rebuilt around the text it read.
 */
package app.network.api2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.melrivel.app2.shared.storage.auth.AuthStorage;


import java.io.IOException;

import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger;

import app.crashreport.ErrorReporter;

import ru.melrivel.app2.shared.network.exception.ApiErrorException;

public final class ApiErrorInterceptor implements Interceptor {

    public final NetworkErrorLogger errorReporter;
    public final ErrorReporter sessionHolder;
    public final AuthStorage tokenProvider;

    public ApiErrorInterceptor(
            NetworkErrorLogger errorReporter,
            ErrorReporter sessionHolder,
            AuthStorage tokenProvider) {

        this.errorReporter = errorReporter;
        this.sessionHolder = sessionHolder;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        // isSuccessful covers codes 200 to 299, so every other code, including any redirect that
        // reaches here, is logged.
        if (response.isSuccessful()) {
            return response;
        }

        ResponseBody body = response.body();
        String rawBody = body != null ? body.string() : null;

        String token = tokenProvider.getUid();
        sessionHolder.setUserIdentifier(token);
        Integer code = response.code();
        ApiErrorException throwable = new ApiErrorException();
        errorReporter.log(request, code, rawBody, throwable, null);
        // Clearing the id keeps later reports from being tied to this user.
        sessionHolder.setUserIdentifier(null);

        // The original body has been consumed, so it is replaced with a copy of the read content
        Response.Builder builder = response.newBuilder();
        builder.body(rawBody != null ? ResponseBody.Companion.create(rawBody, body != null ? body.contentType() : null) : null);
        return builder.build();
    }
}

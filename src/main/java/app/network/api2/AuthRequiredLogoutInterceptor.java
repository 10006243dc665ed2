/*
 * Tells the shared logout handling whether an error body calls for a logout. It parses the raw
 * text as an API v4 error response and answers yes only when the response's error list carries the
 * AUTH_REQUIRED code. The router, checker, message source and logger are only forwarded to
 * LogoutInterceptor.
 */
package app.network.api2;

import app.apierror.ApiV4ErrorCodes;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

import messages.AutoresponseMessageSource;

import router.AuthRouter;

import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger;

import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error;
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse;
import ru.melrivel.app2.shared.network.interceptors.LogoutInterceptor;

import authcheck.AuthChecker;

public final class AuthRequiredLogoutInterceptor extends LogoutInterceptor {

    public AuthRequiredLogoutInterceptor(
            AuthRouter authRouter,
            AuthChecker sessionManager,
            AutoresponseMessageSource messageSource,
            NetworkErrorLogger requestLogger) {
        super(authRouter, sessionManager, messageSource, requestLogger);
    }

    @Override
    public final boolean isLogoutRequired(String rawBody) {
        ApiV4ErrorResponse errorResponse = null;
        // A body that fails to parse is printed and treated as not needing a logout, as are a null
        // response and a null error list.
        try {
            errorResponse = new Gson().fromJson(rawBody, ApiV4ErrorResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        List<ApiV4Error> errors;
        return errorResponse != null &&
                (errors = errorResponse.getErrors()) != null &&
                ApiV4ErrorCodes.INSTANCE.hasErrorCode(errors, "AUTH_REQUIRED");
    }
}

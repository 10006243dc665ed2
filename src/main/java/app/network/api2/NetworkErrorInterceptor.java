package app.network.api2;

import analytics.AnalyticsTracker;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;

import Pe.f_2;

import java.io.IOException;

import network.logging.ConnectivityRequestLogger;

import ru.melrivel.app2.shared.network.exception.NetworkException;

/**
 * Logs connection failures and then rethrows them, so callers still see the original exception.
 */
public final class NetworkErrorInterceptor implements o_2 {

    public final ConnectivityRequestLogger errorReporter;

    public NetworkErrorInterceptor(ConnectivityRequestLogger errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override
    public final w_2 a(f_2 chain) throws IOException {
        s_2 request = chain.e;
        try {
            return chain.c(request);

        } catch (IOException e) {
            // Only network failures are logged; other IO errors are rethrown without a report.
            if (AnalyticsTracker.isNetworkError(e)) {
                Throwable throwable = new NetworkException(e);
                String bodyString = null;
                // No response exists, so code and body are logged as null.
                Integer code = null;

                errorReporter.logError(request, code, bodyString, throwable, null);
            }

            // The same exception is rethrown, keeping its type and stack trace.
            throw e;
        }
    }
}

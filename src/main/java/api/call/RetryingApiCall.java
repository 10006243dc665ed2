/*
 * Wraps a delegate call and repeats it after logged failures, sleeping between attempts. The delay
 * comes from a backoff object shared across calls. Execution errors with codes 1, 10 or 13 are
 * retried, and so are illegal-response and internal-server errors. Any other execution error is
 * rethrown at once. When the attempt count passes retryLimit, the most recent exception is thrown.
 */
package api.call;

import com.vk.api.sdk.VKApiManager;
import com.vk.api.sdk.exceptions.VKApiException;
import com.vk.api.sdk.exceptions.VKApiExecutionException;
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException;
import com.vk.api.sdk.exceptions.VKInternalServerErrorException;

import app.retry.ExponentialBackoff;

public final class RetryingApiCall<T> extends RetryLimitedApiCall<T> {
    public final ApiV4UserZalneVia delegate;
    public final ExponentialBackoff backoff;

    public RetryingApiCall(VKApiManager apiManager, int retryLimit, ApiV4UserZalneVia delegate) {
        super(apiManager, retryLimit);
        this.delegate = delegate;
        // The backoff is created once per instance and is never reset in this class, so its
        // attempt count carries over from one execute call to the next on the same object.
        backoff = new ExponentialBackoff(60_000L, 1.5f);
    }

    @Override
    public T execute(ApiCallParams o) throws Exception {
        Exception lastException = null;
        // Calls continue while backoff.attempts stays at or below retryLimit.
        while (retryLimit < 0 || backoff.attempts <= retryLimit) {
            // Only retries wait: while attempts is still 0, the call runs without sleeping.
            if (backoff.attempts > 0) Thread.sleep(backoff.currentDelayMs);
            try {
                return (T) delegate.execute(o);
            } catch (VKApiExecutionException e) {
                lastException = e;
                // Only the listed codes fall into the retry branch; every other code skips the
                // switch and reaches the rethrow below.
                switch (e.b) {
                    case 1:
                    case 13:
                    case 10: {
                        logError(e);
                        backoff.advance();
                        continue; // proceed to check stop conditions
                    }
                }
                throw e;
            } catch (VKApiIllegalResponseException e) {
                lastException = e;
                logError(e);
                backoff.advance();
            } catch (VKInternalServerErrorException e) {
                lastException = e;
                logError(e);
                backoff.advance();
            }
        }
        // This case is reached when the loop body never runs, for example when an earlier execute
        // on this instance has already pushed attempts past retryLimit.
        if (lastException == null)
            lastException = new VKApiException("api-call failed due to retry limits, but no exception has tracked");
        throw lastException;
    }
}

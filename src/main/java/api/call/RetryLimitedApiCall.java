/*
 * Adds a fixed retry limit to ApiCall.
 */
package api.call;

import com.vk.api.sdk.VKApiManager;

public abstract class RetryLimitedApiCall<T> extends ApiCall<T> {
    public final int retryLimit;

    public RetryLimitedApiCall(VKApiManager apiManager, int retryLimit) {
        super(apiManager);
        this.retryLimit = retryLimit;
        // A negative limit makes the constructor throw IllegalArgumentException, so zero is the
        // smallest limit that can be built.
        if (retryLimit < 0) throw new IllegalArgumentException("retryLimit must be >= 0");
    }
}

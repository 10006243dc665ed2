/*
 * Base class for API calls that hold a shared VKApiManager. Subclasses implement execute and can
 * report a caught exception through logError, which passes it at WARNING level with an empty
 * message.
 */
package api.call;

import com.vk.api.sdk.VKApiManager;
import com.vk.api.sdk.utils.log.Logger;

public abstract class ApiCall<T> {
    public final VKApiManager apiManager;

    public ApiCall(VKApiManager apiManager) {
        this.apiManager = apiManager;
    }

    public abstract T execute(ApiCallParams params) throws Exception;

    public final void logError(Exception e) {
        apiManager.a.g.r(Logger.LogLevel.WARNING, "", e);
    }
}

/*
 * Receives an error's UUID and its cause, and may throw IOException.
 */
package crashreport;

import java.io.IOException;
import java.util.UUID;

public interface UuidErrorCallback {
    void onError(UUID errorUuid, Throwable cause) throws IOException;
}

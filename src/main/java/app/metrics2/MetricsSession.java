/*
 * Stores the config and builds the lazy scope once in the constructor; the options argument is not
 * stored.
 */
package app.metrics2;

import ru.rustore.sdk.metrics.internal.E_2;
import runtime.LazyHolder;

public final class MetricsSession {
    public final ApiV4VerificationRow config;
    public final LazyHolder scope;

    public MetricsSession(ApiV4VerificationRow config, MetricsSettings.Options sessionConfig) {
        this.config = config;
        this.scope = kotlin.a_2.a(new E_2(this));
    }
}

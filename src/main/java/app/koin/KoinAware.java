/*
 * Exposes a Koin application; KoinAccess.getGlobalKoin returns the one held in KoinLoader and
 * throws IllegalStateException until that static field is set.
 */
package app.koin;

import org.koin.core.KoinApplication;

import koin.KoinLoader;

public interface KoinAware {

    public static final class KoinAccess {
        public static KoinApplication getGlobalKoin() {
            KoinApplication koinApplication = KoinLoader.koinApplication;
            if (koinApplication != null) {
                return koinApplication;
            }
            throw new IllegalStateException("KoinApplication has not been started");
        }
    }

    KoinApplication getKoin();
}

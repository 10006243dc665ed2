/*
 * Wraps one Fetcher in a final field, exposed as settings.
 */
package app.notification2;

import fetch.Fetcher;

public final class SettingsHolder {
    public final Fetcher settings;

    public SettingsHolder(Fetcher fetcher) {
        this.settings = fetcher;
    }
}

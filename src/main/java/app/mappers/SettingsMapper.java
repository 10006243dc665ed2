/*
 * Holds one ResumeStorage, given to the constructor and exposed as settingsSource.
 */
package app.mappers;

import storage.ResumeStorage;

public final class SettingsMapper {

    public final ResumeStorage settingsSource;

    public SettingsMapper(ResumeStorage settingsSource) {
        this.settingsSource = settingsSource;
    }
}

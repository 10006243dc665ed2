/*
 * Persistence counterpart of the debug settings contract, holding the same five values; unlike the
 * repository, its A/B version getter may return null.
 */
package ru.melrivel.app2.shared.debug.storage;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.debug.models.ApiHost;

public interface DebugSettingsStorage {

    @Nullable
    ApiHost getApiHost();

    void setApiHost(@Nullable ApiHost apiHost);

    boolean getFragmentOverlayEnabled();

    void setFragmentOverlayEnabled(boolean fragmentOverlayEnabled);

    @Nullable
    String getAbVersion();

    void setAbVersion(@Nullable String version);

    boolean getVwoPreviewModeEnabled();

    void setVwoPreviewModeEnabled(boolean enabled);

    boolean isAnalyticEnabled();

    void setAnalyticEnabled(boolean enabled);
}

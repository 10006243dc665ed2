/*
 * Contract for reading and saving debug-only settings: API host, fragment overlay toggle, A/B
 * version string, VWO preview flag and analytics flag, each as a getter paired with a setter.
 */
package ru.melrivel.app2.shared.debug.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.debug.models.ApiHost;

public interface DebugSettingsRepository {

    @Nullable
    ApiHost getApiHost();

    void saveApiHost(@Nullable ApiHost apiHost);

    boolean getFragmentOverlayEnabled();

    void setFragmentOverlayEnabled(boolean enable);

    /**
     * The getter promises a non-null string, though saveABVersion accepts null.
     */
    @NotNull
    String getABVersion();

    void saveABVersion(@Nullable String version);

    void setVWOPreviewMode(boolean enabled);

    boolean getVWOPreviewModeEnabled();

    boolean getIsAnalyticEnabled();

    void setIsAnalyticEnabled(boolean isAnalyticEnabled);
}

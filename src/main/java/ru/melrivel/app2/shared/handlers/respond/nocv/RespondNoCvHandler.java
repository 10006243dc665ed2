/*
 * Holds the input of a response sent without a CV. Position and region are observed as LiveData
 * and changed through callbacks that accept null. The last NoCvRespond is a plain nullable
 * property, read and written directly.
 */
package ru.melrivel.app2.shared.handlers.respond.nocv;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion;
import ru.melrivel.app2.components.models.responds.NoCvRespond;

public interface RespondNoCvHandler {

    @NotNull
    LiveData<String> getPositionData();

    @NotNull
    LiveData<DataDictionaryRegion> getRegionData();

    @Nullable
    NoCvRespond getLastNoCvRespond();

    void setLastNoCvRespond(@Nullable NoCvRespond lastNoCvRespond);

    void onPositionChanged(@Nullable String position);

    void onRegionChanged(@Nullable DataDictionaryRegion region);
}

/*
 * Exposes a code and a scheme as LiveData of Event wrappers, so each value is handled once. Two
 * setters take the value, which may be null, together with a state string.
 */
package ru.melrivel.app2.features.auth.domain.repository;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode;
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexScheme;
import ru.melrivel.app2.shared.core.livedata.Event;

public interface DalbeNexRepository {

    @NotNull
    LiveData<Event<DataDalbeNexCode>> getDalbeNexCode();

    @NotNull
    LiveData<Event<DataDalbeNexScheme>> getDalbeNexScheme();

    /**
     * Code may be null; state is required.
     */
    void setSberCode(@Nullable String code, @NotNull String state);

    void setSberScheme(@Nullable String scheme, @NotNull String state);
}

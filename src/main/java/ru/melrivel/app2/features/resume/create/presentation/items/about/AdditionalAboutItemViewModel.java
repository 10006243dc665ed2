/*
 * Exposes one read-only observable string for a view to bind to.
 */
package ru.melrivel.app2.features.resume.create.presentation.items.about;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface AdditionalAboutItemViewModel {
    @NotNull
    LiveData<String> getAbout();
}

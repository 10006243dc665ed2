/*
 * Exposes one read-only observable string that a view observes; no setter is declared here.
 */
package ru.melrivel.app2.features.resume.create.presentation.items.language;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface AdditionalLanguageItemViewModel {
    @NotNull
    LiveData<String> getLanguage();
}

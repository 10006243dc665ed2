/*
 * Pairs two observable text values with setters that take model objects: a single NativeLanguage
 * and a list of ForeignLanguage. The getters publish String while the setters take model types, so
 * an implementation has to turn those values into display text. The click and save callbacks take
 * no arguments, so the implementation has to hold the current selections itself.
 */
package ru.melrivel.app2.features.resume.create.presentation.language.proficiency;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.resume.ForeignLanguage;
import ru.melrivel.app2.components.models.resume.NativeLanguage;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface LanguageProficiencyViewModel extends BaseViewModel {

    @NotNull
    LiveData<String> getNativeLanguage();

    void setNativeLanguage(@NotNull NativeLanguage language);

    @NotNull
    LiveData<String> getForeignLanguage();

    void setForeignLanguage(@NotNull List<ForeignLanguage> foreignLanguages);

    void onNativeClick();

    void onForeignClick();

    void onSave();
}

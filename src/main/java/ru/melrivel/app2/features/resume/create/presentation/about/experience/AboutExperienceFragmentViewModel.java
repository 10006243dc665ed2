package ru.melrivel.app2.features.resume.create.presentation.about.experience;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

/**
 * View model for the long text input about work experience; on top of the base long text contract
 * it exposes a save event carrying the text to store.
 */
public interface AboutExperienceFragmentViewModel extends BaseLongTextInputViewModel {

    /**
     * Returns LiveData that is an event that tells which text to save
     */
    @NotNull
    LiveData<String> getSaveText();
}

package ru.melrivel.app2.features.resume.create.presentation.diploma;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.resume.create.presentation.file.BaseResumeFileViewModel;

/**
 * View model for a diploma file; it adds a release year with its own error flag to the base file
 * contract.
 */
public interface DiplomaResumeFileViewModel extends BaseResumeFileViewModel {
    /**
     * Returns live data for displaying year image was finished
     */
    @NotNull
    LiveData<Integer> getYear();

    /**
     * Returns live data for showing error on binding year view
     */
    @NotNull
    LiveData<Boolean> getYearError();

    /**
     * Invoked when user select release year
     */
    void onYearChanged(
            @Nullable Integer year
    );
}

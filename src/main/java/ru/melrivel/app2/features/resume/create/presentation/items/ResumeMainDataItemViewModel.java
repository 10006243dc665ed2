/*
 * Exposes a resume's general data block to the UI as observable LiveData.
 */
package ru.melrivel.app2.features.resume.create.presentation.items;

import androidx.lifecycle.LiveData;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData;

public interface ResumeMainDataItemViewModel {

    /**
     * An empty Optional stands for absent general data, while the LiveData itself is declared
     * non-null.
     */
    @NotNull
    LiveData<Optional<GeneralData>> getData();
}

package ru.melrivel.app2.features.resume.create.presentation.items;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only view model for the skills item; an empty Optional means no skills data, distinct from
 * an empty list of skills.
 */
public interface ResumeSkillsBlockItemViewModel {
    /**
     * Returns LiveData for displaying current users skills section data (model with Profecional skills will be displaced)
     */
    @NotNull
    LiveData<Optional<List<String>>> getSkills();
}

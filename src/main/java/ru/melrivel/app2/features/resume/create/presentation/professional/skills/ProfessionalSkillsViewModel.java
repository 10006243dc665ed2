/*
 * Extends the single-list suggest contract for ProfessionalSkill with a list of chosen skills, a
 * flag that controls the suggestion adapter, and a Unit event that tells the view to clear its
 * input.
 */
package ru.melrivel.app2.features.resume.create.presentation.professional.skills;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import suggester.SingleListSuggestFragmentViewModel;

public interface ProfessionalSkillsViewModel extends SingleListSuggestFragmentViewModel<ProfessionalSkill> {

    @NotNull
    LiveData<Boolean> getShowSuggestAdapter();

    @NotNull
    LiveData<List<ProfessionalSkill>> getSkills();

    @NotNull
    LiveData<Unit> getClearText();

    /**
     * Takes a non-null skill to take out of the chosen list.
     */
    void removeSkill(@NotNull ProfessionalSkill skill);

    void save();
}

/*
 * Exposes available skills as a StateFlow of SkillsUIState and selected skills as a StateFlow of
 * lists. Add, remove and clear change the selection, and save commits it; back clicks are handled
 * through BackClickListener.
 */
package app.profile.skills;

import app.ui.click.BackClickListener;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import ru.melrivel.app2.components.models.professional.skills.RecommendedProfessionalSkill;
import ru.melrivel.app2.shared.resume.presentation.skills.SkillsUIState;

public interface ProfessionalSkillsView extends BackClickListener {

    StateFlow<SkillsUIState> getAvailableSkills();

    /**
     * The selection holds RecommendedProfessionalSkill items, while addSkill and removeSkill take
     * ProfessionalSkill.
     */
    StateFlow<List<RecommendedProfessionalSkill>> getSelectedSkills();

    void addSkill(ProfessionalSkill professionalSkill);

    void clearSkills();

    void removeSkill(ProfessionalSkill professionalSkill);

    void onSaveClick();
}

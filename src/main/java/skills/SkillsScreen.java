package skills;

import androidx.lifecycle.C_2;

import base.Navigable;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;

/**
 * Skills screen contract. It exposes available, selected and state data as C_2 and sets selection
 * one skill at a time.
 */
public interface SkillsScreen extends Navigable {
    C_2 getAvailableSkills();
    C_2 getSelectedSkills();
    boolean isSkillSelected(ProfessionalSkill professionalSkill);
    void setSkillSelected(ProfessionalSkill professionalSkill, boolean z);
    void onSkillsSaved();
    C_2 getSkillsState();
}

package app.profile.skills;

import app.base.view.BackClickListener;

import ce.m_2;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;

/**
 * Screen contract for choosing professional skills from an available set.
 */
public interface ProfessionalSkillsView extends BackClickListener {

    m_2 getAvailableSkills();

    m_2 getSelectedSkills();

    void addSkill(ProfessionalSkill professionalSkill);

    /**
     * Empties the selected skills.
     */
    void clearSkills();

    void removeSkill(ProfessionalSkill professionalSkill);
}

package skills;

import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;

/**
 * Skills screen contract. It exposes available, selected and state data as MutableLiveData and sets selection
 * one skill at a time.
 */
public interface SkillsScreen extends Navigable {
    MutableLiveData getAvailableSkills();
    MutableLiveData getSelectedSkills();
    boolean isSkillSelected(ProfessionalSkill professionalSkill);
    void setSkillSelected(ProfessionalSkill professionalSkill, boolean z);
    void onSkillsSaved();
    MutableLiveData getSkillsState();
}

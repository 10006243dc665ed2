package skills;

import androidx.lifecycle.C_2;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import back.BackClickListener;
import itemlist.ItemListView;

/**
 * Skills, loading and error are exposed as separate C_2 values, and selection as a
 * SingleLiveEvent.
 */
public interface SkillsView extends ItemListView, BackClickListener {

    SingleLiveEvent getSkillSelectedEvent();

    void selectSkill(ProfessionalSkill skill);

    C_2 getSkillsState();

    C_2 getLoadingState();

    C_2 getErrorState();
}

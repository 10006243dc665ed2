package skills;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import screen.BackClickListener;
import itemlist.ItemListView;

/**
 * Skills, loading and error are exposed as separate MutableLiveData values, and selection as a
 * SingleLiveEvent.
 */
public interface SkillsView extends ItemListView, BackClickListener {

    SingleLiveEvent getSkillSelectedEvent();

    void selectSkill(ProfessionalSkill skill);

    MutableLiveData getSkillsState();

    MutableLiveData getLoadingState();

    MutableLiveData getErrorState();
}

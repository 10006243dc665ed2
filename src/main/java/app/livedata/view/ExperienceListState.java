package app.livedata.view;

import java.util.List;

import app.ui.click.BackClickListener;
import androidx.lifecycle.LiveData;

import ru.melrivel.app2.components.models.cv.DataCvExperience;

/**
 * Contract for a list screen that also receives back clicks through BackClickListener.
 */
public interface ExperienceListState extends BackClickListener {

    LiveData getStateLiveData();

    void onRefresh();

    void onItemCountChanged(int i);

    /** The resume's work experiences the list shows (ResumeExperienceListFragment). */
    LiveData<List<DataCvExperience>> getWorkExperienceLiveData();

    void onAddClick();

    /** Takes the position of the tapped entry in the list. */
    void onItemClick(int position);

    /** The list's continue button. */
    void onRemoveClick();

}

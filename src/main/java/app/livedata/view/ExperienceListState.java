package app.livedata.view;

import app.ui.click.BackClickListener;
import androidx.lifecycle.LiveData;

/**
 * Contract for a list screen that also receives back clicks through BackClickListener.
 */
public interface ExperienceListState extends BackClickListener {

    LiveData getStateLiveData();

    void onRefresh();

    void onItemCountChanged(int i);

}

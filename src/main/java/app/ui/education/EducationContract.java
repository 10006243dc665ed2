package app.ui.education;

import androidx.lifecycle.C_2;
import androidx.lifecycle.z_2;

import java.util.Optional;

import ru.melrivel.app2.components.models.education.DataEducationLevel;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import listeners.BackClickListener;

import education.EducationItem;

/**
 * Education editing screen: choose a level, edit text, save or delete. onTextChanged and
 * onQueryChanged are separate entry points, so an implementation must handle both.
 */
public interface EducationContract extends BackClickListener {
    void onBack();
    z_2<Optional<EducationItem>> getEducationLevels();

    void onTextChanged(String text);

    C_2 getItemsLiveData();

    SingleLiveEvent getCloseEvent();

    C_2 getErrorLiveData();

    C_2 getSaveLiveData();

    void setPosition(int position);

    void selectLevel(DataEducationLevel level);

    C_2 getSelectedLiveData();

    void delete();

    C_2 getTitleLiveData();

    void onSave();

    void clearSelection();

    C_2 getSelectedLevelLiveData();

    void onQueryChanged(String text);

    C_2 getLoadingLiveData();

    C_2 getLevelsLiveData();
}

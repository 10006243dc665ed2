/*
 * Contract for an education screen's model. It takes text and query input, level selection and
 * clearing, a position, and save, delete and back actions, and it exposes observable state through
 * raw MutableLiveData getters and a SingleLiveEvent for closing. Only getEducationLevels has a
 * type argument, returning read-only LiveData of an Optional EducationItem.
 */
package app.ui.education;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.Optional;

import ru.melrivel.app2.components.models.education.DataEducationLevel;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import listeners.BackClickListener;

import education.EducationItem;

public interface EducationContract extends BackClickListener {
    void onBack();
    LiveData<Optional<EducationItem>> getEducationLevels();

    void onTextChanged(String text);

    MutableLiveData getItemsLiveData();

    SingleLiveEvent getCloseEvent();

    MutableLiveData getErrorLiveData();

    MutableLiveData getSaveLiveData();

    void setPosition(int position);

    void selectLevel(DataEducationLevel level);

    MutableLiveData getSelectedLiveData();

    void delete();

    MutableLiveData getTitleLiveData();

    void onSave();

    void clearSelection();

    MutableLiveData getSelectedLevelLiveData();

    void onQueryChanged(String text);

    MutableLiveData getLoadingLiveData();

    MutableLiveData getLevelsLiveData();
}

/*
 * View contract for an autoresponse info screen that can show a confirmation and exposes its state
 * as LiveData.
 */
package autoresponse;

import androidx.lifecycle.LiveData;

import navigation.Navigable;

import ru.melrivel.app2.features.autoresponse.ui.info.AutoresponseInfoState;

public interface AutoresponseInfoView extends Navigable {
    void showConfirmation();

    LiveData<AutoresponseInfoState> getState();
}

package progress;

import androidx.lifecycle.B_2;

/**
 * A host screen that can show and hide a progress indicator.
 */
public interface ProgressHost {

    B_2 getLifecycleOwner();

    void hideProgress();

    void showProgress();
}

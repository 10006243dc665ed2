/*
 * Contract for a host that shows and hides progress and exposes a raw LiveData.
 */
package progress;

import androidx.lifecycle.LiveData;

public interface ProgressHost {

    LiveData getLifecycleOwner();

    void hideProgress();

    void showProgress();
}

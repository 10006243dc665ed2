/*
 * Contract with a single method that returns LiveData for a required int range and two nullable
 * arguments.
 */
package app.factory2;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public interface ConfigRepository {

    LiveData getVelveRex(
            int range, @Nullable Integer offset, @Nullable String radius);

}

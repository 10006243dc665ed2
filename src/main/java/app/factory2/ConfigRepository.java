package app.factory2;

import androidx.annotation.Nullable;
import androidx.lifecycle.f_2;

public interface ConfigRepository {

    /**
     * range is a required primitive; offset and radius may be null.
     */
    f_2 create(
            int range, @Nullable Integer offset, @Nullable String radius);

}

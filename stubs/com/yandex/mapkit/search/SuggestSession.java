// Stand-in for Yandex MapKit (not served by any registry): a suggest session; every request reports that no suggest service is available.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;
import java.util.List;

public class SuggestSession {
    public interface SuggestListener {
        void onResponse(@NonNull List<SuggestItem> suggest);

        void onError(@NonNull Error error);
    }

    private Runnable pending;

    SuggestSession() {
    }

    public void suggest(@NonNull String text, @NonNull BoundingBox window, @NonNull SuggestOptions suggestOptions,
                        @NonNull SuggestListener suggestListener) {
        reset();
        pending = () -> suggestListener.onError(Unavailable.error());
        Unavailable.MAIN.post(pending);
    }

    public void reset() {
        if (pending != null) Unavailable.MAIN.removeCallbacks(pending);
        pending = null;
    }
}

// Stand-in for Yandex MapKit (not served by any registry): a search request; it reports that no search service is available, unless cancelled first.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import com.yandex.runtime.Error;

public class Session {
    public interface SearchListener {
        void onSearchResponse(@NonNull Response response);

        void onSearchError(@NonNull Error error);
    }

    private final Runnable report;

    Session(@NonNull SearchListener listener) {
        report = () -> listener.onSearchError(Unavailable.error());
        Unavailable.MAIN.post(report);
    }

    public void cancel() {
        Unavailable.MAIN.removeCallbacks(report);
    }
}

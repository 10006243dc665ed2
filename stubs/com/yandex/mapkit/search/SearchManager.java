// Stand-in for Yandex MapKit (not served by any registry): makes search and suggest sessions with no service behind them.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Point;

public class SearchManager {
    SearchManager() {
    }

    @NonNull
    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }

    /** Reverse search at a point. */
    @NonNull
    public Session submit(@NonNull Point point, Integer zoom, @NonNull SearchOptions searchOptions,
                          @NonNull Session.SearchListener searchListener) {
        return new Session(searchListener);
    }
}

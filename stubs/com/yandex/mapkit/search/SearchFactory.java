// Stand-in for Yandex MapKit (not served by any registry): gives a search manager that has no search service behind it.
package com.yandex.mapkit.search;

import android.content.Context;
import androidx.annotation.NonNull;

public class SearchFactory {
    private static final SearchFactory INSTANCE = new SearchFactory();

    private SearchFactory() {
    }

    public static void initialize(@NonNull Context context) {
    }

    @NonNull
    public static SearchFactory getInstance() {
        return INSTANCE;
    }

    @NonNull
    public SearchManager createSearchManager(@NonNull SearchManagerType searchManagerType) {
        return new SearchManager();
    }
}

// Stand-in for Yandex MapKit (not served by any registry): options of a search request.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;

public class SearchOptions {
    private int searchTypes = SearchType.GEO.value | SearchType.BIZ.value;

    @NonNull
    public SearchOptions setSearchTypes(int searchTypes) {
        this.searchTypes = searchTypes;
        return this;
    }

    public int getSearchTypes() {
        return searchTypes;
    }
}

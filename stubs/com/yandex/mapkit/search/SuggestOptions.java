// Stand-in for Yandex MapKit (not served by any registry): options of a suggest request.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;

public class SuggestOptions {
    private int suggestTypes = SuggestType.GEO.value;

    @NonNull
    public SuggestOptions setSuggestTypes(int suggestTypes) {
        this.suggestTypes = suggestTypes;
        return this;
    }

    public int getSuggestTypes() {
        return suggestTypes;
    }
}

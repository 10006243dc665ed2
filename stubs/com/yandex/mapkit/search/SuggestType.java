// Stand-in for Yandex MapKit (not served by any registry): kinds of suggestions, as bit flags.
package com.yandex.mapkit.search;

public enum SuggestType {
    UNSPECIFIED(0), GEO(1), BIZ(2), TRANSIT(4);

    public final int value;

    SuggestType(int value) {
        this.value = value;
    }
}

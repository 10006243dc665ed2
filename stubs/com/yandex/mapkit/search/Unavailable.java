// Stand-in for Yandex MapKit (not served by any registry): the error every search request gets, told on the main thread (where suggestions are told too).
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.runtime.Error;

final class Unavailable {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static Error error() {
        return new Error("Yandex MapKit search is not available in this build");
    }

    private Unavailable() {
    }
}

// Stand-in for Yandex MapKit (not served by any registry): a suggest session over the few places it holds; a request lists, on the main thread, the places whose name has each word of the text as a word's start.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestSession {
    public interface SuggestListener {
        void onResponse(@NonNull List<SuggestItem> suggest);

        void onError(@NonNull Error error);
    }

    /** The places the stand-in knows: name, then where it is. */
    private static final String[][] PLACES = {
            {"Moscow", "Russia"}, {"Saint Petersburg", "Russia"}, {"Kazan", "Republic of Tatarstan, Russia"},
            {"Novosibirsk", "Novosibirsk Oblast, Russia"}, {"Yekaterinburg", "Sverdlovsk Oblast, Russia"},
    };

    private Runnable pending;

    SuggestSession() {
    }

    public void suggest(@NonNull String text, @NonNull BoundingBox window, @NonNull SuggestOptions suggestOptions,
                        @NonNull SuggestListener suggestListener) {
        reset();
        List<SuggestItem> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (names(place[0], text)) found.add(new SuggestItem(place[0], new SpannableString(place[1])));
        }
        pending = () -> suggestListener.onResponse(found);
        Unavailable.MAIN.post(pending);
    }

    /** Whether each word of [text] starts a word of [name] (a blank text names none). */
    private static boolean names(String name, String text) {
        String[] words = name.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        boolean any = false;
        for (String typed : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (typed.isEmpty()) continue;
            boolean starts = false;
            for (String word : words) starts |= word.startsWith(typed);
            if (!starts) return false;
            any = true;
        }
        return any;
    }

    public void reset() {
        if (pending != null) Unavailable.MAIN.removeCallbacks(pending);
        pending = null;
    }
}

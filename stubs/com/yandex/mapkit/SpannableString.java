// Stand-in for Yandex MapKit (not served by any registry): a text (as shown in suggestions).
package com.yandex.mapkit;

import androidx.annotation.NonNull;

public class SpannableString {
    private final String text;

    public SpannableString(@NonNull String text) {
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }
}

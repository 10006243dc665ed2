// Stand-in for Yandex MapKit (not served by any registry): one suggestion.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.mapkit.SpannableString;

/**
 * Holds just a nullable display text and subtitle, set once.
 */
public class SuggestItem {
    @Nullable
    private final String displayText;
    @Nullable
    private final SpannableString subtitle;

    public SuggestItem(@Nullable String displayText, @Nullable SpannableString subtitle) {
        this.displayText = displayText;
        this.subtitle = subtitle;
    }

    @Nullable
    public String getDisplayText() {
        return displayText;
    }

    @Nullable
    public SpannableString getSubtitle() {
        return subtitle;
    }
}

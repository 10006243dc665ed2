// Replacement for Snacky (de.mateware.snacky, served by no registry): builds a coloured Material Snackbar at the bottom of an activity.
package de.mateware.snacky;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;

/**
 * Builder keeps the settings until build, which needs an activity (else IllegalStateException),
 * makes a Snackbar on its content view, and tints background and text only for colours that were
 * set; build does not show it.
 */
public final class Snacky {
    private Snacky() {
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Activity activity;
        private CharSequence text = "";
        private Integer backgroundColor;
        private Integer textColor;
        private int duration = Snackbar.LENGTH_SHORT;

        private Builder() {
        }

        @NonNull
        public Builder setActivity(@NonNull Activity activity) {
            this.activity = activity;
            return this;
        }

        @NonNull
        public Builder setText(@NonNull CharSequence text) {
            this.text = text;
            return this;
        }

        @NonNull
        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        @NonNull
        public Builder setTextColor(@ColorInt int color) {
            this.textColor = color;
            return this;
        }

        /** Milliseconds, or one of Snackbar's LENGTH_ constants. */
        @NonNull
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        @NonNull
        public Snackbar build() {
            if (activity == null) throw new IllegalStateException("Snacky needs an activity (setActivity)");
            View root = activity.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(root, text, duration);
            View view = snackbar.getView();
            if (backgroundColor != null) view.setBackgroundColor(backgroundColor);
            TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
            if (textView != null && textColor != null) textView.setTextColor(textColor);
            return snackbar;
        }
    }
}

/*
 * Answers the ExperienceClickListener callback by asking the held AndroidComposeView to perform
 * haptic feedback with the constant 9.
 */
package app.compose2;

import androidx.compose.ui.platform.AndroidComposeView;

public final class HapticFeedbackImpl implements ExperienceClickListener {
    public final AndroidComposeView view;

    public HapticFeedbackImpl(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void performHaptic() {
        this.view.performHapticFeedback(9);
    }
}

/*
 * Supplies the initial text given at construction and handles the two outcomes of editing.
 * Applying saves the new text through the holder's notification and then closes via
 * FeedbackActions, while cancelling only closes. The SavedStateHandle is passed on to the base
 * class.
 */
package app.presentation.longtext;

import androidx.lifecycle.SavedStateHandle;

import app.feedback.di.NotificationHolder;

import app.feedback4.FeedbackActions;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl;

public final class LongTextInputViewModelImpl extends BaseLongTextInputViewModelImpl implements LongTextInputViewModel {

    public final String text;

    public final FeedbackActions callback;

    public final NotificationHolder navigation;

    public LongTextInputViewModelImpl(final SavedStateHandle stateHandle, final String text,
                                      final NotificationHolder navigation,
                                      final FeedbackActions callback) {
        super(stateHandle);
        this.text = text;
        this.navigation = navigation;
        this.callback = callback;
    }

    @Override
    public String getInitialText() {
        return this.text;
    }

    @Override
    public void applyText(final String newText) {
        // Saving runs before close, so the text is handed over first; onCancel skips this step, so
        // nothing is saved when the user cancels.
        this.navigation.notification.saveText(newText);
        this.callback.close();
    }

    @Override
    public void onCancel() {
        this.callback.close();
    }
}

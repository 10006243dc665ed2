/*
 * Long-text input model that starts from a text given at construction. On apply, it stores the new
 * text in the holder's language object and then closes through the listener. When editing
 * finishes, it closes without storing anything.
 */
package ui.longtext;

import androidx.lifecycle.SavedStateHandle;

import app.feedback.di.LanguageHolder;
import app.feedback4.FeedbackActions;
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl;

public final class LongTextInputViewModelImpl extends BaseLongTextInputViewModelImpl implements LongTextInputViewModel {

    public final LanguageHolder interactor;
    public final FeedbackActions listener;
    public final String text;

    public LongTextInputViewModelImpl(SavedStateHandle stateHandle, String text, LanguageHolder interactor, FeedbackActions listener) {
        super(stateHandle);
        this.text = text;
        this.interactor = interactor;
        this.listener = listener;
    }

    @Override
    public final String getInitialText() {
        return text;
    }

    @Override
    public final void applyText(String text) {
        // The text is written before close() runs, so the new value is already set when closing
        // happens.
        interactor.language.setText(text);
        listener.close();
    }

    @Override
    public final void onEditingFinished() {
        // Nothing is written to the interactor on this path.
        listener.close();
    }
}

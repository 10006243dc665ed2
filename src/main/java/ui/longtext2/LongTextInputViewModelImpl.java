/*
 * View model for a long text input that keeps its starting text, emits applied text through a
 * SingleLiveEvent, and closes through the interactor. applyText emits the text first and then
 * closes, while cancel only closes and emits nothing.
 */
package ui.longtext2;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import app.soltara.ResumeWizardView;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModelImpl;

public final class LongTextInputViewModelImpl extends BaseLongTextInputViewModelImpl implements LongTextInput {

    public final ResumeWizardView interactor;

    @NonNull
    public final String initialText;

    @NonNull
    public final SingleLiveEvent<String> textEvent;

    /**
     * savedState goes to the base class. initialText is stored as given and never changed
     * afterward.
     */
    public LongTextInputViewModelImpl(ResumeWizardView interactor, SavedStateHandle savedState, @NonNull String initialText) {
        super(savedState);
        this.interactor = interactor;
        this.initialText = initialText;
        // Each instance creates its own event, which is empty until applyText hands it a value.
        this.textEvent = new SingleLiveEvent<>();
    }

    @NonNull
    @Override
    public final String getInitialText() {
        return initialText;
    }

    @NonNull
    @Override
    public final SingleLiveEvent<String> getTextEvent() {
        return textEvent;
    }

    @Override
    public final void applyText(@NonNull String text) {
        textEvent.m(text);
        // Closing comes after the event is given the text, so the text is already set when the
        // interactor closes.
        interactor.close();
    }

    @Override
    public final void cancel() {
        interactor.close();
    }
}

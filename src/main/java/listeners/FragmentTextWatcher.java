/*
 * One TextWatcher type serves four targets, chosen by mode, and only afterTextChanged acts. It
 * forwards the new text to a view model, hands the raw Editable to a Kotlin callback, or turns off
 * error display on a password login input layout.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import ru.melrivel.app2.features.auth.ui.password.login.PasswordLoginFragment;
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment;
import ru.melrivel.app2.features.resume.create.ui.education.ResumeEducationFragment;

public final class FragmentTextWatcher implements TextWatcher {

    // Selects which target this watcher serves and how it reacts.
    public final int mode;

    public final Object target;

    /**
     * mode and target must be paired as afterTextChanged expects; the constructor accepts any
     * combination without checking.
     */
    public FragmentTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onTextCommitted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextComposing(int start, int before, int count, CharSequence s) {
    }

    private final void onTextDeleted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextInserted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextReplaced(int start, int before, int count, CharSequence s) {
    }

    private final void onTextReplacedAgain(int start, int before, int count, CharSequence s) {
    }

    private final void onTextReverted(int start, int before, int count, CharSequence s) {
    }

    private final void onTextSelected(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        Object target = this.target;
        // The target type depends on the mode: 0 ProfileSettingsFragment, 1
        // ResumeEducationFragment, 2 an Function1 callback, anything else PasswordLoginFragment; a
        // mismatch fails the cast.
        switch (mode) {
            case 0:
                ((ProfileSettingsFragment) target).getViewModel().onTextInput(editable != null ? editable.toString() : null);
                break;
            case 1:
                ((ResumeEducationFragment) target).getViewModel().onTextChanged(editable != null ? editable.toString() : null);
                break;
            case 2:
                Function1 callback = (Function1) target;
                // The callback gets the Editable itself rather than a String, and whatever it
                // returns is dropped.
                callback.invoke(editable);
                break;
            default:
                ((PasswordLoginFragment) target).getBinding().inputLayout.setErrorEnabled(false);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
        }
    }
}

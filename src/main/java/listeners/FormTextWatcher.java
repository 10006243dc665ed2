/*
 * Dispatches text edits by mode. After each change, mode 0 sends the text to the
 * ProfileSettingsFragment view model and mode 1 sends it to the ResumeGeneralInfoFragment one. Any
 * other mode clears the error on an InputForm's input layout before the change is applied.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import forms.InputForm;

import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment;
import ru.melrivel.app2.features.resume.create.ui.generalinfo.ResumeGeneralInfoFragment;

public final class FormTextWatcher implements TextWatcher {

    // Selects which target this watcher serves and how it reacts.
    public final int mode;

    public final Object target;

    /**
     * target must be the type that mode expects; a mismatch throws ClassCastException on the first
     * edit.
     */
    public FormTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onEditableChanged(Editable s) {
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

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        Object target = this.target;
        // Modes above 1 do nothing here, because their work happens in beforeTextChanged.
        switch (mode) {
            case 0:
                ((ProfileSettingsFragment) target).getViewModel().onTextChanged(editable != null ? editable.toString() : null);
                break;
            case 1:
                ((ResumeGeneralInfoFragment) target).getViewModel().onTextChanged(editable != null ? editable.toString() : null);
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                ((InputForm) this.target).inputLayout.setError(null);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
        }
    }
}

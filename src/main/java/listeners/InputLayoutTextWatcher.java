/*
 * A text watcher whose mode picks the target. Mode 0 forwards each finished edit, as a String or
 * null, to the ProfileSettingsFragment view model. Any other mode treats the target as a
 * TextInputLayout and clears its error.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment;

public final class InputLayoutTextWatcher implements TextWatcher {

    // Selects which target this watcher serves and how it reacts.
    public final int mode;

    public final Object target;

    /**
     * target must be a ProfileSettingsFragment for mode 0 and a TextInputLayout otherwise.
     */
    public InputLayoutTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onTextCommitted(int start, int before, int count, CharSequence s) {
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
        // A target of the wrong type for its mode throws ClassCastException on the first edit.
        switch (mode) {
            case 0:
                ((ProfileSettingsFragment) target).getViewModel().onTextEntered(editable != null ? editable.toString() : null);
                break;
            default:
                ((TextInputLayout) target).setError(null);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            default:
        }
    }
}

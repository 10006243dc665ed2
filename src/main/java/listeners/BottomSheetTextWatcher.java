/*
 * A TextWatcher shared by two screens, where mode selects what happens after each edit. Mode 0
 * passes the new text to the ProfileSettingsFragment view model. Any other mode clears the error
 * on the import bottom sheet's input layout.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import Rc.k_2;

import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment;
import ru.melrivel.app2.features.resume.imported.ui.ImportResumeBottomSheetDialogFragment;

public final class BottomSheetTextWatcher implements TextWatcher {

    // Selects which fragment this watcher serves and how it reacts.
    public final int mode;

    public final Fragment fragment;

    /**
     * mode must match the fragment's type: 0 for ProfileSettingsFragment, anything else for
     * ImportResumeBottomSheetDialogFragment.
     */
    public BottomSheetTextWatcher(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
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
        Fragment fragment = this.fragment;
        // The fragment is cast according to mode, so a watcher built with the wrong fragment for
        // its mode throws ClassCastException on the first edit.
        switch (mode) {
            case 0:
                ((ProfileSettingsFragment) fragment).getViewModel().onTextEdited(editable != null ? editable.toString() : null);
                break;
            default:
                k_2<Object>[] delegatedProperties = ImportResumeBottomSheetDialogFragment.bindingDelegates;
                ImportResumeBottomSheetDialogFragment importResumeBottomSheetDialogFragment = (ImportResumeBottomSheetDialogFragment) fragment;
                // Any edit clears an earlier error, so a shown error disappears as soon as the
                // user types.
                importResumeBottomSheetDialogFragment.getBinding().inputLayout.setError(null);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
        }
    }
}

/*
 * Keeps the specialization search in step with a text field. After each edit it sends non-blank
 * text to the view model's search query stream. It also flips the searching flag of the state
 * stored in the SavedStateHandle under the key "state". The LiveData UI state is only read, to
 * decide whether that flag needs to change.
 */
package resume.specializations;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.features.resume.create.presentation.specializations.ResumeSpecializationsViewModelImpl;
import ru.melrivel.app2.features.resume.create.ui.specializations.ResumeSpecializationsFragment;
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationsUIState;

public final class SpecializationsTextWatcher implements TextWatcher {
    public SpecializationsTextWatcher(ResumeSpecializationsFragment resumeSpecializationsFragment, TextInputEditText outlinedSelf) {
        this.fragment = resumeSpecializationsFragment;
        this.outlinedSelf = outlinedSelf;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        // Reads the field's own text instead of the Editable argument; getText() can return null,
        // and then query stays null and takes the blank branch.
        Editable text = this.outlinedSelf.getText();
        String query = text == null ? null : text.toString();
        ResumeSpecializationsViewModelImpl viewModel = this.fragment.getViewModel();
        LiveData<ResumeSpecializationsUIState> liveData = viewModel.getUiState();
        SavedStateHandle fields = viewModel.getSavedStateHandle();
        // Non-blank text is sent to the query stream on every edit. Empty or whitespace-only text,
        // such as "  ", skips onNext and can only end a search.
        if (query != null && !kotlin.text.StringsKt.isBlank(query)) {
            viewModel.getSearchQueries().onNext(query);
            ResumeSpecializationsUIState uiState = liveData.getValue();
            // The state is written only when the UI state says searching is off, so repeated
            // keystrokes do not rewrite it; a null LiveData value skips the write.
            if (uiState != null && !uiState.isSearching()) {
                ResumeSpecializationsUIState state = fields.get("state");
                // If nothing is stored under "state" yet, the view model's default state is used
                // as the base for the copy.
                if (state == null) {
                    state = viewModel.createDefaultState();
                }
                // Every field is carried over from the old state except the first argument, which
                // is set to true here.
                fields.set("state", state.copy(true, state.getSpecializations(), state.getSelected(), state.getGroups(), state.isButtonProgress()));
            }
        } else {
            ResumeSpecializationsUIState uiState2 = liveData.getValue();
            // Clearing the text resets the flag only if the UI state currently reports a search,
            // mirroring the check above.
            if (uiState2 != null && uiState2.isSearching()) {
                ResumeSpecializationsUIState state2 = fields.get("state");
                if (state2 == null) {
                    state2 = viewModel.createDefaultState();
                }
                fields.set("state", state2.copy(false, state2.getSpecializations(), state2.getSelected(), state2.getGroups(), state2.isButtonProgress()));
            }
        }
    }

    /**
     * The view model is fetched from this fragment on every edit, not cached, so each edit uses
     * whatever view model the fragment returns at that moment.
     */
    public final ResumeSpecializationsFragment fragment;
    public final TextInputEditText outlinedSelf;
}

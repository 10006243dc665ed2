package resume.specializations;

import Xd.j_2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.features.resume.create.presentation.specializations.ResumeSpecializationsViewModelImpl;
import ru.melrivel.app2.features.resume.create.ui.specializations.ResumeSpecializationsFragment;
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationsUIState;

/**
 * Pushes search input into the specializations view model and switches search mode on or off to
 * match whether the field holds text.
 */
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
        // Reads the field itself instead of the callback argument, so the current full text is
        // used.
        Editable text = this.outlinedSelf.getText();
        String query = text == null ? null : text.toString();
        ResumeSpecializationsViewModelImpl viewModel = this.fragment.getViewModel();
        z_2 liveData = viewModel.uiState;
        SavedStateHandle fields = viewModel.savedStateHandle;
        // Non-empty text starts a search. The query is emitted on every change, but the state is
        // written only when search mode is not yet active, which avoids redundant state writes.
        if (query != null && !j_2.o(query)) {
            viewModel.searchQueries.h(query);
            ResumeSpecializationsUIState uiState = (ResumeSpecializationsUIState) liveData.d();
            if (uiState != null && !uiState.searchActive) {
                // Falls back to a default state when the saved handle holds none yet, so the
                // update always has a base to copy from.
                ResumeSpecializationsUIState state = (ResumeSpecializationsUIState) fields.b("state");
                if (state == null) {
                    state = viewModel.createDefaultState();
                }
                // Copies the state with search mode turned on. Storing it under "state" in the
                // saved-state handle keeps it across process death.
                fields.e("state", ResumeSpecializationsUIState.copy(state, true, null, null, null, 30));
            }
        } else {
            // Null or empty text leaves search mode, but only if it is currently active.
            ResumeSpecializationsUIState uiState2 = (ResumeSpecializationsUIState) liveData.d();
            if (uiState2 != null && uiState2.searchActive) {
                ResumeSpecializationsUIState state2 = (ResumeSpecializationsUIState) fields.b("state");
                if (state2 == null) {
                    state2 = viewModel.createDefaultState();
                }
                // Same copy as above, but with search mode turned off.
                fields.e("state", ResumeSpecializationsUIState.copy(state2, false, null, null, null, 30));
            }
        }
    }

    public final ResumeSpecializationsFragment fragment;
    public final TextInputEditText outlinedSelf;
}

package education2;

import flows.ReadOnlyStateFlow;

import kotlinx.coroutines.flow.f_2;

import ru.melrivel.app2.components.models.education.DataEducationLevel;
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationListUIState;
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma;

import screen.BackClickListener;

/**
 * Screen contract for editing the education list of a resume; it also handles back clicks.
 */
public interface ResumeEducationView extends BackClickListener {
    void attachDiploma(ResumeDiploma diploma);

    /**
     * One-off effects, kept separate from the persistent UI state.
     */
    f_2 getEffects();

    ReadOnlyStateFlow<ResumeEducationListUIState> getUiState();

    void onAddClick();

    void onDoneClick();

    void onSaveClick();

    /**
     * Takes the position of the entry in the list.
     */
    void removeEntry(int position);

    void selectLevel(DataEducationLevel dataEducationLevel);
}

/*
 * Declares the contract for an education step: a StateFlow of list UI state, a SharedFlow of
 * optional level-dialog effects, and actions for adding, removing, saving and finishing entries,
 * choosing a level, attaching a diploma and closing. It also takes back-click handling from two
 * separate BackClickListener interfaces.
 */
package education2;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import ru.melrivel.app2.components.models.education.DataEducationLevel;
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationListUIState;
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma;
import ru.melrivel.app2.features.resume.create.domain.entity.education.EducationLevelsDialogEntity;

import java.util.Optional;

import screen.BackClickListener;

public interface ResumeEducationView extends BackClickListener, app.ui.click.BackClickListener {
    void attachDiploma(ResumeDiploma diploma);

    /**
     * Effects carry an Optional, so an empty value can be emitted without a dialog entity.
     */
    SharedFlow<Optional<EducationLevelsDialogEntity>> getEffects();

    StateFlow<ResumeEducationListUIState> getUiState();

    void onAddClick();

    void onDoneClick();

    void onSaveClick();

    /**
     * Entries are removed by int position rather than by value.
     */
    void removeEntry(int position);

    void selectLevel(DataEducationLevel dataEducationLevel);

    void onCloseClick();
}

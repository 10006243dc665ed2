/*
 * Contract for a resume screen of extra details. Its state arrives as a StateFlow of
 * ResumeAdditionalUIState, and one-off driver licence dialog data arrives as a SharedFlow of
 * DriverLicenceDialogData. The other methods set languages and licences, toggle loading, show
 * errors and the title, save, and navigate back.
 */
package app.dialog;

import closable.BackClickListener;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.SharedFlow;

import java.util.List;

import ru.melrivel.app2.components.models.resume.DriverLicense;
import ru.melrivel.app2.components.models.resume.ForeignLanguage;
import ru.melrivel.app2.components.models.resume.NativeLanguage;
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeAdditionalUIState;

public interface ResumeAdditionalView extends BackClickListener {

    StateFlow<ResumeAdditionalUIState> getUiState();

    SharedFlow<DriverLicenceDialogData> getEvents();

    void showLoading();

    void hideDialog();

    void setAddLicenseEnabled(boolean enabled);

    void setNativeLanguage(NativeLanguage nativeLanguage);

    void setForeignLanguages(List<ForeignLanguage> foreignLanguages);

    void onSaveClick();

    void openLanguageDialog();

    void removeForeignLanguage(ForeignLanguage foreignLanguage);

    void setDriverLicenses(List<DriverLicense> driverLicenses);

    void navigateBack();

    /**
     * The message is passed as an int resource id, not as text.
     */
    void showErrorRes(int messageResId);

    void showTitle(String string);
}

/*
 * Defines the first wizard step's ViewModel. The view reports field edits and clicks, and reads
 * name, email and phone back. It observes per-field error messages and a close-confirmation
 * signal.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1;

import androidx.lifecycle.LiveData;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.resume.wizard.ui.step1.WizardResumeStep1Field;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface WizardResumeStep1FragmentViewModel extends BaseViewModel {
    @NotNull
    LiveData<Map<WizardResumeStep1Field, String>> getFieldError();

    /**
     * Unit carries no data, so each emission only asks the view to show the dialog.
     */
    @NotNull
    LiveData<Unit> getShowCloseConfirmDialog();

    void onBackClick();

    void onChangeField(@NotNull WizardResumeStep1Field field, @Nullable String value);

    @Nullable
    String getName();

    @Nullable
    String getEmail();

    @Nullable
    String getPhone();

    void onContinueClick();

    void onCloseConfirmClick();
}

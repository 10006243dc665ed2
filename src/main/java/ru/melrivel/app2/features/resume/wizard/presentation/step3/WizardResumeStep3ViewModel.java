/*
 * Defines the third wizard step's ViewModel. The view observes the experience list and reports
 * item clicks by list position. It reads getResponseMode synchronously rather than as LiveData.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step3;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.cv.DataCvExperience;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface WizardResumeStep3ViewModel extends BaseViewModel {

    void onBackClick();

    void onAddExperienceClick();

    void onCompleteResumeClick();

    void onExperienceClick(int position);

    void onActionClick();

    @NotNull
    LiveData<List<DataCvExperience>> getExperienceList();

    boolean getResponseMode();

}

/*
 * Exposes one CompanyHealthIndicatorsGroup as LiveData for the verification screen to render; the
 * view sends no input through this interface.
 */
package ru.melrivel.app2.features.company.presentation.verification;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.company.presentation.model.CompanyHealthIndicatorsGroup;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface CompanyVerificationFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<CompanyHealthIndicatorsGroup> getVerificationMarker();

}

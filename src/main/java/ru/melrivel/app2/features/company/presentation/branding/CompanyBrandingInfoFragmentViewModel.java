/*
 * Exposes the branding info screen's whole state as a single CompanyBrandingInfoState stream; the
 * view observes it and sends no actions back through this interface.
 */
package ru.melrivel.app2.features.company.presentation.branding;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.company.ui.branding.CompanyBrandingInfoState;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface CompanyBrandingInfoFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<CompanyBrandingInfoState> getStateData();

}

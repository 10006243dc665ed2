/*
 * Exposes the driver licence details as read-only LiveData, so observers receive a
 * ResumeDriverLicenceData value rather than plain text.
 */
package ru.melrivel.app2.features.resume.create.presentation.items.driver.licence;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData;

public interface AdditionalDriverLicenseItemViewModel {
    @NotNull
    LiveData<ResumeDriverLicenceData> getDriverLicense();
}

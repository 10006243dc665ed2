package ru.melrivel.app2.features.resume.create.presentation.items;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import items.NamedItem;
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData;
import ru.melrivel.app2.components.models.resume.ResumePortfolio;
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma;

/**
 * Read-only view model for the additional block item on the resume overview; it only exposes data
 * and has no user callbacks.
 */
public interface ResumeAdditionalBlockItemViewModel {
    /**
     * Returns LiveData for displaying current [Portfolio] links it its properties
     */
    @NotNull
    LiveData<List<ResumePortfolio>> getPortfolio();

    /**
     * Returns LiveData for displaying current yourself info (model with full info will be displaced)
     */
    @NotNull
    LiveData<String> getAboutYourself();

    /**
     * Returns LiveData for displaying current my languages ([List] would be a watchable value as user can
     * select multiple My languages and we have to display them all on UI)
     */
    @NotNull
    LiveData<List<NamedItem>> getLanuages();

    /**
     * Returns LiveData for displaying driver licenses
     */
    @NotNull
    LiveData<ResumeDriverLicenceData> getDriverLicense();

    /**
     * Returns LiveData for displaying current diplomas (diploma, professional, computer) knowledge ([List]
     * would be a watchable value as we can select multiple [Dips, profecional, computer] knowledge and we have to display them all on UI)
     */
    @NotNull
    LiveData<List<ResumeDiploma>> getDiplomas();
}

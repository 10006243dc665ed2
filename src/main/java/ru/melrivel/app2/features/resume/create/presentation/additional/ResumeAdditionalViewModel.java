package ru.melrivel.app2.features.resume.create.presentation.additional;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.resume.ResumePortfolio;
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * View model for the additional resume section; it exposes diplomas and portfolio links as lists
 * and turns clicks into navigation, so every on...Click method here is fire-and-forget with no
 * return value.
 */
public interface ResumeAdditionalViewModel extends BaseViewModel {

    /**
     * Returns live data for displaying current diply, profecional and computer knowldge in this section
     */
    @NotNull
    LiveData<List<ResumeDiploma>> getDiplomas();

    /**
     * Returns live data for displaying current portfolio links in this section
     */
    @NotNull
    LiveData<List<ResumePortfolio>> getPortfolios();

    /**
     * Invoked when we want to add new portfolio link.
     */
    void onAddPortfolioClick();

    /**
     * Invoked when we want to add new diploma, profecional knowledge or computer knowledge.
     * ResumeAdditionalViewModel responds to this by navigating to File fragment
     */
    void onAddDiplomaClick();

    /**
     * Invoked when we want to update diploma, profecional or computer knowledge.
     * ResumeAdditionalViewModel responds to this by navigating to File preview fragment
     */
    void onShowDiplomaClick(
            int indexDiploma
    );

    /**
     * Invoked when we want to update portfolio link.
     * ResumeAdditionalViewModel responds to this by navigating to portfolio edit fragment
     */
    void onShowPortfolioClick(
            int indexPortfolio
    );

    /**
     * Invoked when we want to edit my languages.
     * ResumeAdditionalViewModel responds to this by navigating to MyLanguages creating fragment
     */
    void onLanguagesClick();

    /**
     * Invoked when we want to edit yourself info
     * ResumeAdditionalViewModel responds to this by navigating to About edit fragment
     */
    void onAboutClick();

    /**
     * Invoked when we want to edit driver license data
     * ResumeAdditionalViewModel responds to this by navigating to Driver license edit fragment
     */
    void onDriverLicenseClick();
}

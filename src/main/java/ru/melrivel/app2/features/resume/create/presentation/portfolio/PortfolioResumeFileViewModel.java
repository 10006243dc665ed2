/*
 * Combines the resume file view model contract with the search filter source contract and adds no
 * members of its own.
 */
package ru.melrivel.app2.features.resume.create.presentation.portfolio;

import ru.melrivel.app2.features.resume.create.presentation.file.BaseResumeFileViewModel;

public interface PortfolioResumeFileViewModel extends BaseResumeFileViewModel, search.filter2.SearchFilterSource {
}

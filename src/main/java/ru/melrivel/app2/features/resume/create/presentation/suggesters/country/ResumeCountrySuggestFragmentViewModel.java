/*
 * Narrows the base country suggest contract for this screen without adding any members.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.country;

import ru.melrivel.app2.shared.suggester.presentation.country.BaseCountrySuggestFragmentViewModel;

public interface ResumeCountrySuggestFragmentViewModel extends BaseCountrySuggestFragmentViewModel {
}

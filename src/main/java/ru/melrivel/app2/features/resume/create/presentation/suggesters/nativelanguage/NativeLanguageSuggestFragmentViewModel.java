/*
 * Specialises the single-choose suggest contract, imported from the search feature, to
 * NativeLanguage items and adds no members.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.nativelanguage;

import ru.melrivel.app2.components.models.resume.NativeLanguage;
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModel;

public interface NativeLanguageSuggestFragmentViewModel extends SingleChooseSuggestFragmentViewModel<NativeLanguage> {
}

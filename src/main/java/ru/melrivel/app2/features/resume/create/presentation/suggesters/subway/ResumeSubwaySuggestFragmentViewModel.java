/*
 * Declares a view model type with no members of its own that narrows the single-choice suggest
 * contract to subway station items.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.subway;

import ru.melrivel.app2.components.models.subway.SubwayStation;
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModel;

public interface ResumeSubwaySuggestFragmentViewModel extends SingleChooseSuggestFragmentViewModel<SubwayStation> {
}

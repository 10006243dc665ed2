/*
 * Has the same shape as the industry contract: a multi-choice suggestion view model over
 * FilterData with nothing added.
 */
package ru.melrivel.app2.features.search.presentation.suggest.specialization;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;
import ru.melrivel.app2.features.search.presentation.suggest.multichoose.MultiChooseSuggestFragmentViewModel;

public interface SpecializationSuggestFragmentViewModel
		extends MultiChooseSuggestFragmentViewModel<FilterData> {

}

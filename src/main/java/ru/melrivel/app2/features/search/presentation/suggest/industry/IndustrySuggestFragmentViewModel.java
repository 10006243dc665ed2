/*
 * Fixes the multi-choice suggestion view model to FilterData items and adds no members of its own.
 */
package ru.melrivel.app2.features.search.presentation.suggest.industry;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData;
import ru.melrivel.app2.features.search.presentation.suggest.multichoose.MultiChooseSuggestFragmentViewModel;

public interface IndustrySuggestFragmentViewModel
		extends MultiChooseSuggestFragmentViewModel<FilterData> {

}

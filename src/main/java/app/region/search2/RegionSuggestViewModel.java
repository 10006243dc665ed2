/*
 * Extends BaseRegionSuggestFragmentViewModel without adding any member.
 */
package app.region.search2;

import ru.melrivel.app2.shared.suggester.presentation.region.BaseRegionSuggestFragmentViewModel;

public interface RegionSuggestViewModel extends BaseRegionSuggestFragmentViewModel {
}

package app.region.search2;

import suggest.BaseSuggestViewModel;

/**
 * Declares no members of its own beyond BaseSuggestViewModel.
 */
public interface RegionSuggestViewModel extends BaseSuggestViewModel {
}

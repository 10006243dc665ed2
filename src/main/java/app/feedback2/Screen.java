/*
 * A marker interface that adds nothing to PositionSuggestViewModel.
 */
package app.feedback2;

import searchpaging.PositionSuggestViewModel;

public interface Screen extends PositionSuggestViewModel {

}

/*
 * Empty interface that only inherits PositionSuggestViewModel and adds no members of its own.
 */
package app.search8;

import searchpaging.PositionSuggestViewModel;

public interface MarkerDelegate extends PositionSuggestViewModel {
}

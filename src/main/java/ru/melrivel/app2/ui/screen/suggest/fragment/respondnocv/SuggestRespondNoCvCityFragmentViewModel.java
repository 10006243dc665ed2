/*
 * Names the city suggest view model for the no-CV respond flow and adds no members.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv;

import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel;

public interface SuggestRespondNoCvCityFragmentViewModel extends SuggestCityBaseFragmentViewModel {
}

/*
 * Contract for the no-CV city suggestion view model, adding nothing to the city base.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv

import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel

interface SuggestRespondNoCvCityFragmentViewModel : SuggestCityBaseFragmentViewModel

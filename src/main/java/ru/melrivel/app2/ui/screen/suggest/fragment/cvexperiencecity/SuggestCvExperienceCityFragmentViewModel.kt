/*
 * Experience-city view model contract, adding nothing to the base city view model.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecity

import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel

interface SuggestCvExperienceCityFragmentViewModel : SuggestCityBaseFragmentViewModel

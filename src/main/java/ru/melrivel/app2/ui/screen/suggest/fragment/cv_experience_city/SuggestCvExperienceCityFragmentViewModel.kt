/*
 * Experience-city view model contract; adds nothing beyond the city base contract.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_city

import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel

interface SuggestCvExperienceCityFragmentViewModel : SuggestCityBaseFragmentViewModel

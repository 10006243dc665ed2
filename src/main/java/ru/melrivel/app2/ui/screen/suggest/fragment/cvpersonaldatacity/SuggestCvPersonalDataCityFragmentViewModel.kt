/*
 * Gives the CV city picker its own type for the base city view model.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvpersonaldatacity

import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel

interface SuggestCvPersonalDataCityFragmentViewModel : SuggestCityBaseFragmentViewModel

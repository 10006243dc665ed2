/*
 * Gives this screen its own view model type while adding nothing to the base city contract.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_personal_data_city

import ru.melrivel.app2.ui.screen.suggest.fragment.base.city.SuggestCityBaseFragmentViewModel

interface SuggestCvPersonalDataCityFragmentViewModel : SuggestCityBaseFragmentViewModel

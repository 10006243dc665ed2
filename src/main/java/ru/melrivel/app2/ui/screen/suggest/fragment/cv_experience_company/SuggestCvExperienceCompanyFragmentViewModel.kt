/*
 * Fixes the shared suggestion view model contract to string company suggestions.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_company

import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestCvExperienceCompanyFragmentViewModel : SuggestBaseFragmentViewModel<String>

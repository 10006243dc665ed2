/*
 * Fixes the shared suggestion view model contract to plain String suggestions for company names.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cvexperiencecompany

import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragmentViewModel

interface SuggestCvExperienceCompanyFragmentViewModel : SuggestBaseFragmentViewModel<String>

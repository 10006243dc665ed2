/*
 * Dispatches LiveData changes to one of several screens or helpers, chosen by the integer type
 * fixed at construction. The target is cast to the class that its type code expects, so pairing a
 * code with the wrong target fails with ClassCastException at the first change. Each branch casts
 * the new value, then updates view-model state, a view or a lifecycle.
 */
package app.observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.textview.MaterialTextView
import lifecycle2.FragmentLazyValue
import lifecycle2.ViewModelClearObserver
import app.ui.binding2.DatePickerBinding
import app.compat.ContextColors
import app.galdazo.RecommendationSection
import app.search.model.VacancyResponse
import app.input.DisposableUtils
import ru.melrivel.app2.features.search.presentation.SearchMainFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.exclusion.ExclusionFragment
import ru.melrivel.app2.features.search.ui.suggest.subway.SubwaySuggestFragment
import ru.melrivel.app2.features.vacancy.presentation.vacancy.VacancyFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentViewModelImpl

class LiveDataObserver<T>(
    private val target: Any,
    private val type: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<*, RecommendationSection?>?
                val viewModel = target as SearchMainFragmentViewModelImpl
                // Nothing is forwarded when either the pair or its recommendation section is null.
                if (pair != null) {
                    val section = pair.second
                    if (section != null) {
                        viewModel.selectedRecommendation.j(section)
                    }
                }
            }
            1 -> {
                val fragment = target as ExclusionFragment
                // Clears the input field on every change and ignores the value itself.
                fragment.binding.input.setText("")
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val actionId = value as Int?
                val viewModel = target as MainFragmentViewModelImpl
                viewModel.navEventData.m(actionId)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val stations = value as List<*>?
                val fragment = target as SubwaySuggestFragment
                val viewModel = fragment.sharedViewModel
                viewModel.selectedStations.j(stations)
                // After the stations are passed to the shared view model, disposes whatever
                // DisposableUtils tracks for the fragment.
                DisposableUtils.from(fragment).dispose()
            }
            4 -> {
                // The cast has no null check, so this branch requires a non-null Boolean.
                val isEnabled = value as Boolean
                val picker = target as DatePickerBinding
                val captionView = picker.captionView as MaterialTextView
                val context = captionView.context
                // Caption text colour follows the enabled flag, choosing one of two colour
                // resources.
                val color = if (isEnabled) {
                    ContextColors.getColor(context, 2131100742)
                } else {
                    ContextColors.getColor(context, 2131100741)
                }
                captionView.setTextColor(color)
            }
            5 -> {
                val owner = value as LifecycleOwner?
                val lazyValue = target as FragmentLazyValue
                // When an owner is present, a ViewModelClearObserver tied to the lazy value is
                // added to its lifecycle.
                if (owner != null) {
                    val lifecycle = owner.lifecycle
                    if (lifecycle != null) {
                        lifecycle.addObserver(ViewModelClearObserver(lazyValue))
                    }
                }
            }
            else -> {
                // Any type code other than 0 to 5 ends up here and treats the value as a vacancy
                // response.
                val response = value as VacancyResponse?
                val viewModel = target as VacancyFragmentViewModelImpl
                val value = viewModel.getVacancyData().d()
                val dataVacancy = value?.vacancy
                // The response is also stored on the current vacancy data, when there is one,
                // before it is forwarded.
                if (dataVacancy != null) {
                    dataVacancy.vacancyResponse = response
                }
                viewModel.responseData.m(response)
            }
        }
    }
}

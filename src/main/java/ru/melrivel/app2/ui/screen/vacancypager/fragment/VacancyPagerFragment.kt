/*
 * Shows vacancies as swipeable pages, with one VacancyFragment for each id. The view model
 * supplies the id list and the start index, built from the navigation arguments. On creation the
 * fragment sends a Search(true) navigation message on the bottom view bus. Each page change
 * reports the new index, and the vacancy id at that index, to the view model. Swiping is turned
 * off when there is only one vacancy.
 */
package ru.melrivel.app2.ui.screen.vacancypager.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentVacancyPagerBinding
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment
import ru.melrivel.app2.shared.bus.bottommenu.BottomViewBus
import ru.melrivel.app2.shared.bus.bottommenu.NavigationMessage
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class VacancyPagerFragment :
    BaseVMFragment<VacancyPagerFragmentViewModel, FragmentVacancyPagerBinding>() {
    private val bindingDelegate = viewBindingFragment(FragmentVacancyPagerBinding::bind)
    // The pager's own (a card opened again in the main activity gets its own vacancy); its pages and respond
    // screens share the activity's with sharedViewModel()
    private val viewModelDelegate = stateViewModel<VacancyPagerFragmentViewModelImpl> {
        // The target id and the optional array of available ids go to the view model; the array
        // becomes a list, or null when it is absent.
        parametersOf(args.targetVacancyId, args.availableVacancies?.toList())

    }
    /**
     * Read lazily, so the view model factory lambda above can use it even though it is declared
     * later.
     */
    private val args by navArgs<VacancyPagerFragmentArgs>()
    private val bottomViewBusDelegate: Lazy<BottomViewBus> = inject()
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var pagerAdapter: ViewPagerFragmentStateAdapter
    override val layoutId: Int
        get() = R.layout.fragment_vacancy_pager
    override val viewModel: VacancyPagerFragmentViewModel by viewModelDelegate
    override val binding: FragmentVacancyPagerBinding by bindingDelegate
    override val increaseScreenCountForRating: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomViewBusDelegate.value.sendMessage(
            NavigationMessage.Search(true)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page list and the start index come from the view model's pagerPosition rather than
        // straight from args.
        val pagerPosition = viewModel.pagerPosition
        val availableVacancies = pagerPosition.availableList
        val startVacancyPosition = pagerPosition.position

        pagerAdapter = ViewPagerFragmentStateAdapter(availableVacancies, args.searchId)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // An exception from the view model calls, or from an index outside the list, is
                // printed and swallowed, so it does not escape the page callback.
                try {
                    viewModel.onPageChanged(position)
                    viewModel.sendOpenVacancyInAppsFlyer(availableVacancies[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Passing false jumps to the start page without the scroll animation.
        binding.pager.setCurrentItem(startVacancyPosition, false)
        binding.pager.isUserInputEnabled = availableVacancies.size > 1
    }

    inner class ViewPagerFragmentStateAdapter(
        private val vacancyIds: List<Int>,
        private val searchId: String?
    ) : FragmentStateAdapter(childFragmentManager, lifecycle) {

        /**
         * Each page gets a new VacancyFragment for the id at its position; swipable is true only
         * when there is more than one id.
         */
        override fun createFragment(position: Int): Fragment {
            return VacancyFragment.newInstance(
                vacancyId = vacancyIds[position],
                // this version's VacancyFragment takes no search id; swipable is its fromPager
                swipable = vacancyIds.size > 1
            )
        }

        override fun getItemCount(): Int {
            return vacancyIds.size
        }
    }
}

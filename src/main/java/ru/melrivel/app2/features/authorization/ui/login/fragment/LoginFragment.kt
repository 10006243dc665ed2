/*
 * Hosts a two-page pager with a sign-in page at position 0 and a registration page at position 1,
 * and labels its tabs through a TabLayoutMediator. The page adapter reads the navigation arguments
 * once, builds both child pages up front and hands them to the pager on demand. When a page is
 * selected, the matching child fragment is told through onSelected, and an analytics event is
 * logged with vacancy and search parameters. A view model shared with the host activity can switch
 * the pager to either page without animation.
 */
package ru.melrivel.app2.features.authorization.ui.login.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentLoginBinding
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModel
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModelImpl
import ru.melrivel.app2.features.authorization.presentation.login.fragment.LoginFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.login.fragment.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.authorization.ui.auth.LoginAuthFragment
import ru.melrivel.app2.features.authorization.ui.registration.LoginRegisterFragment
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class LoginFragment : BaseVMFragment<LoginFragmentViewModel, FragmentLoginBinding>() {

    companion object {
        private const val AUTH_NUMBER_PAGE = 0
        private const val REGISTRATION_NUMBER_PAGE = 1
    }

    private val TAG = LoginFragment::class.java.simpleName

    override val increaseScreenCountForRating = false

    override val viewModel: LoginFragmentViewModel by viewModel<LoginFragmentViewModelImpl>()

    override val layoutId: Int get() = R.layout.fragment_login

    private val args: LoginFragmentArgs by navArgs()

    private val viewModelActivity: LoginActivityViewModel by sharedViewModel<LoginActivityViewModelImpl>()

    override val binding: FragmentLoginBinding by viewBind(FragmentLoginBinding::bind)

    /**
     * Analytics parameters that carry the vacancy id only when it is positive. For example,
     * vacancyId 12 gives {vacancy_id=12}, while the default -1 or 0 gives an empty map. The map is
     * computed lazily, on the first logged event.
     */
    private val vacancyIdParams: Map<String, Int> by lazy {
        when (args.vacancyId > 0) {
            true -> mapOf(
                Pair("vacancy_id", args.vacancyId)
            )
            else -> emptyMap()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        activity?.title = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = null
        activity?.run {
            // A true value shows the registration page, and anything else, including false, shows
            // the sign-in page. Passing false for smoothScroll jumps without animation, and a
            // resulting change of page still runs onPageSelected and its analytics.
            viewModelActivity.registrationNavigate().observe(viewLifecycleOwner, Observer {
                binding.pager.setCurrentItem(when (it) {
                    true -> REGISTRATION_NUMBER_PAGE
                    else -> AUTH_NUMBER_PAGE
                }, false)
            })
        }
    }

    private fun setupViewPager() {
        activity?.run {
            binding.pager.run {

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Every position other than 0 is treated as registration. The child is
                        // looked up among the fragments attached to childFragmentManager, and if
                        // it is not attached yet, firstOrNull yields null and only the analytics
                        // event is sent.
                        if (position == AUTH_NUMBER_PAGE) {
                            this@LoginFragment.childFragmentManager.fragments
                                .filterIsInstance<LoginAuthFragment>()
                                .firstOrNull()?.onSelected()
                            sendAnalyticsClickLogin()
                        } else {
                            this@LoginFragment.childFragmentManager.fragments
                                .filterIsInstance<LoginRegisterFragment>()
                                .firstOrNull()?.onSelected()
                            sendAnalyticsClickRegister()
                        }
                    }
                })

                adapter = ViewPagerFragmentStateAdapter()
                // The third argument keeps the tabs refreshed when the adapter's data changes. The
                // tab titles use the same position test as the page callback, so position 1 is
                // labelled as registration.
                TabLayoutMediator(binding.tabs, this, true) { tab, position ->
                    tab.text = if (position == AUTH_NUMBER_PAGE) {
                        getString(R.string.authorization)
                    } else {
                        getString(R.string.registration)
                    }
                }.attach()
            }
        }
    }

    /**
     * Both pages are created once, when the adapter is built, and createFragment returns those
     * same instances. The registration page also receives forVacancy and searchId.
     */
    inner class ViewPagerFragmentStateAdapter
        : FragmentStateAdapter(this@LoginFragment) {

        private val loginFragment = LoginAuthFragment.newInstance(args.vacancyId)
        private val registerFragment = LoginRegisterFragment.newInstance(
            args.forVacancy, args.vacancyId, args.searchId
        )

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == AUTH_NUMBER_PAGE) {
                loginFragment
            } else {
                registerFragment
            }
        }
    }

    private fun sendAnalyticsClickLogin() {
        analyticWrapper.logEvent(
            TAG,
            "LOGIN-FORM_SHOW_PAGE",
            vacancyIdParams
        )
    }

    /**
     * Adds search_id to the vacancy parameters only when searchId is non-null. For example,
     * vacancyId 5 with searchId "abc" logs {vacancy_id=5, search_id=abc}, and vacancyId -1 with no
     * searchId logs an empty map.
     */
    private fun sendAnalyticsClickRegister() {
        analyticWrapper.logEvent(
            TAG,
            "REGISTRATION-FORM_SHOW_PAGE",
            vacancyIdParams + (args.searchId?.let { mapOf(Pair("search_id", it)) } ?: emptyMap())
        )
    }
}

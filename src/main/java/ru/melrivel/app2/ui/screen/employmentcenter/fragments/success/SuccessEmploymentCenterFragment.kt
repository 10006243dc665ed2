/*
 * Shows the employment-center success banner and ends its host activity once the user dismisses
 * it. The two button taps go to the view model, which fires its closeScreen event. The fragment
 * watches that event and finishes the whole activity.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.success

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_banner_success_employment_center.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class SuccessEmploymentCenterFragment :
    ScreenOpenDetectorFragment<SuccessEmploymentCenterViewModel>() {

    override val layoutId = R.layout.fragment_banner_success_employment_center

    /**
     * The Koin lookup builds the Impl class registered in the banner module, but the fragment only
     * uses it through the interface.
     */
    override val viewModel: SuccessEmploymentCenterViewModel by viewModel<SuccessEmploymentCenterViewModelImpl>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickListeners()

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        viewModel.closeScreen.observe(viewLifecycleOwner, Observer {
            requireActivity().finish()
        })
    }

    /**
     * Uses synthetic view references, so it must run only after the layout is inflated.
     */
    private fun setOnClickListeners() {
        btnEmploymentCenterGotIt.setOnClickListener {
            viewModel.onGotItClick()
        }

        ibSuccessEmploymentBannerClose.setOnClickListener {
            viewModel.onCloseClick()
        }
    }
}

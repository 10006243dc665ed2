/*
 * Shows a banner whose image, title and text come from the view model's bannerData, and passes its
 * three button clicks to the view model. The view model answers through action: CLOSE_BANNER
 * finishes the hosting activity, and NAVIGATE_TO_INPUT_INFORMATION follows the nav action to the
 * input screen. Both observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.fragment_banner_employment_center.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.DataBanner
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment

class BannerEmploymentCenterFragment : ScreenOpenDetectorFragment<BannerEmploymentCenterViewModel>() {

    /**
     * Resolved from Koin by the Impl type, which must match the type declared in the module.
     */
    override val viewModel: BannerEmploymentCenterViewModel by viewModel<BannerEmploymentCenterViewModelImpl>()

    override val layoutId = R.layout.fragment_banner_employment_center

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bannerData.observe(viewLifecycleOwner, Observer { banner ->
            banner?.let { setupUI(it) }
        })
        viewModel.action.observe(viewLifecycleOwner, Observer { action ->
            action?.let {
                when (it) {
                    // Finishes the whole hosting activity instead of popping this fragment from
                    // the back stack.
                    BannerEmploymentCenterViewModel.Action.CLOSE_BANNER -> requireActivity().finish()
                    BannerEmploymentCenterViewModel.Action.NAVIGATE_TO_INPUT_INFORMATION -> {
                        navigateToInputInformation()
                    }
                }
            }
        })
        setClickListeners()
    }

    private fun setupUI(data: DataBanner) {
        // The image loads only for a non-blank URL; a null or blank one leaves the image view
        // unchanged. A null text or title becomes an empty string.
        data.image?.url?.let {
            if (it.isNotBlank())
                Glide.with(requireContext()).load(it).into(ivEmploymentBannerImage)
        }
        tvDescriptionEmploymentCenterBanner.text = data.text ?: ""
        tvTitleEmploymentCenterBanner.text = data.title ?: ""
    }

    private fun setClickListeners() {
        btnEmploymentCenterNotNow.setOnClickListener { viewModel.onNotNowClick() }
        ibEmploymentBannerClose.setOnClickListener { viewModel.onCloseBannerClick() }
        btnEmploymentCenterTry.setOnClickListener { viewModel.onTryClick() }
    }

    private fun navigateToInputInformation() {
        // If navController is null, nothing happens.
        navController?.navigate(BannerEmploymentCenterFragmentDirections.actionBannerToInputInfo())
    }
}

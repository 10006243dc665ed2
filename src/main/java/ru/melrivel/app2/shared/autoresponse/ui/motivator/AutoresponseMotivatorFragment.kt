/*
 * Shows the autoresponse motivator screen. The navigation arguments resumeData and
 * autoresponseSource go into the Koin-built view model, the three buttons are wired to close,
 * continue and create-autoresponse actions, and the view model's loading state switches between
 * the content and the progress bar.
 */
package ru.melrivel.app2.shared.autoresponse.ui.motivator

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import autoresponse4.AutoresponseMotivatorFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation2.AutoresponseMotivatorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.autoresponse.R
import ru.melrivel.app2.shared.autoresponse.databinding.FragmentAutoresponseMotivatorBinding
import ru.melrivel.app2.shared.autoresponse.presentation.motivator.AutoresponseMotivatorViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class AutoresponseMotivatorFragment : BaseVMFragment<AutoresponseMotivatorViewModel, FragmentAutoresponseMotivatorBinding>() {
    override val binding: FragmentAutoresponseMotivatorBinding by viewBinding(FragmentAutoresponseMotivatorBinding::bind)

    private val args by navArgs<AutoresponseMotivatorFragmentArgs>()

    /**
     * The view model is resolved as the Impl class but exposed through the interface. The args are
     * read only on first access, once the fragment's arguments are present.
     */
    override val viewModel: AutoresponseMotivatorViewModel by viewModel<AutoresponseMotivatorViewModelImpl> {
        // Koin parameters are positional, so this order must match the definition that consumes
        // them.
        parametersOf(args.resumeData, args.autoresponseSource)
    }

    override val layoutId: Int = R.layout.fragment_autoresponse_motivator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Closing goes through the activity's back handling rather than navigating directly.
            abClose.setOnClickListener { requireActivity().onBackPressed() }
            abContinue.setOnClickListener { viewModel.onBannerAction() }
            abCreateAutoresponse.setOnClickListener { viewModel.onCreateAutoresponseClick() }
        }
        // While loading, only the progress bar is shown
        viewModel.isLoading().observe(viewLifecycleOwner, { isLoading ->
            binding.run {
                svContent.isGone = isLoading
                abCreateAutoresponse.isGone = isLoading
                abContinue.isGone = isLoading
                progressBar.isVisible = isLoading
            }
        })
    }
}

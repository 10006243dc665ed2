/*
 * Shows a login screen from the fragment_sber_login layout, backed by a view model shared at
 * activity scope. That view model is built from the activity and the restartApp navigation
 * argument. The system back button and the close button both call viewModel.onBackClick, so
 * leaving the screen is handled in one view-model path.
 */
package ru.melrivel.app2.features.auth.ui.social.sber

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.databinding.FragmentSberLoginBinding
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModel

class DalbeNexFragment : BaseVMFragment<DalbeNexFragmentViewModel, FragmentSberLoginBinding>() {

    private val navArgs by navArgs<DalbeNexFragmentArgs>()
    /**
     * sharedViewModel ties the instance to the activity, so other fragments there get the same
     * object. The parameters matter only when that instance is first created.
     */
    override val viewModel: DalbeNexFragmentViewModel by sharedViewModel<DalbeNexFragmentViewModelImpl> {
        parametersOf(requireActivity(), navArgs.restartApp)
    }
    override val binding by viewBinding(FragmentSberLoginBinding::bind)

    /**
     * The callback is created enabled, so while registered it takes every back press away from the
     * default behaviour.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.onBackClick()
    }

    override val layoutId: Int = R.layout.fragment_sber_login

    /**
     * The back callback is registered against viewLifecycleOwner. It is dropped when the view is
     * destroyed, and a recreated view re-adds the same callback instead of stacking copies.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Обрабатываем нажатие кнопки системной "Назад".
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner,
            onBackPressedCallback = backPressedCallback,
        )

        // The close button mirrors the system back button.
        binding.ibClose.setOnClickListener { viewModel.onBackClick() }
    }
}

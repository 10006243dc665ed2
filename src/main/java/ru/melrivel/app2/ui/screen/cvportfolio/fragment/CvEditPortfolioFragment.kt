/*
 * Shows a form for editing one CV portfolio entry, made of a name and a file link, and hands its
 * values to the view model to load, upload, save or remove. onCreate reads the vacancy id and the
 * analytics flag from the arguments and passes them to the view model before any view exists.
 * onViewCreated then wires the observers and click handlers. Data comes in through cvDataPortfolio
 * and linkFile, which overwrite the two fields, and goes out through savePortfolio once local
 * validation passes. When isUpdate emits true, the screen closes by navigating up.
 */
package ru.melrivel.app2.ui.screen.cvportfolio.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.components.ui.edittext.SimpleTextWatcher
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditPortfolioBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class CvEditPortfolioFragment :
    BaseVMFragment<CvEditPortfolioFragmentViewModel, FragmentCvEditPortfolioBinding>() {

    override val layoutId = R.layout.fragment_cv_edit_portfolio

    override val increaseScreenCountForRating: Boolean = false
    override val binding: FragmentCvEditPortfolioBinding by viewBind(FragmentCvEditPortfolioBinding::bind)
    override val viewModel: CvEditPortfolioFragmentViewModel by viewModel<CvEditPortfolioFragmentViewModelImpl> {
        parametersOf(requireActivity())
    }
    override val softInputMode =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    /**
     * Stays -1 when the arguments carry no vacancy id, which is the same fallback
     * CvEditPortfolioFragmentArgs uses for this key.
     */
    private var vacancyId = -1
    private var isSendAnalytics = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vacancyId = arguments?.getInt("vacancy_id", -1) ?: -1
        isSendAnalytics = arguments?.getBoolean("is_send_ab_analytics", false) ?: false
        // This runs in onCreate, so the view model has these values before onViewCreated triggers
        // any loading or saving.
        viewModel.saveParams(vacancyId, isSendAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        viewModel.cvDataPortfolio.observe(viewLifecycleOwner) { portfolio ->
            onPortfolioUpdated(portfolio)
        }

        viewModel.linkFile.observe(viewLifecycleOwner) { s -> setLink(s) }

        viewModel.isUpdate().observe(viewLifecycleOwner) { b -> updateResult(b) }

        // The let skips loading only when arguments is null. A bundle without idPortfolio still
        // calls loadPortfolio with -1.
        arguments?.getInt("idPortfolio", -1)?.let {
            viewModel.loadPortfolio(it)
        }

        binding.buttonUploadFile.setOnClickListener { viewModel.onUploadPhotoClick() }

        binding.buttonSavePortfolioCv.setOnClickListener {
            // The save request reaches the view model only when both fields are non-empty.
            // Otherwise the field errors are shown and nothing is sent.
            if (checkValiField()) {
                viewModel.savePortfolio(
                    binding.fieldPortfolioName.text.toString(),
                    binding.fieldLinkToFile.text.toString()
                )
            }
        }

        // Progress visibility follows the view model's loading state, so it is shown and hidden
        // for every load or save it reports.
        viewModel.isLoading().observe(viewLifecycleOwner) { b ->
            binding.progress.apply { if (b) show() else hide(true) }
        }

        // Any change to the link text clears the error state that checkValiField set, including
        // changes made by setLink or onPortfolioUpdated.
        binding.fieldLinkToFile.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                binding.apply {
                    tilLinkToFileCv.isErrorEnabled = false
                    tilLinkToFileCv.setBackgroundResource(R.drawable.edit_bg)
                }
            }
        })

        // This mirrors the link watcher: editing the name removes its error message and restores
        // the normal background.
        binding.fieldPortfolioName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                binding.apply {
                    tilNamePortfolioCv.isErrorEnabled = false
                    tilNamePortfolioCv.setBackgroundResource(R.drawable.edit_bg)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cv_portfolio, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the remove item is handled here and consumed by returning true. Any other id goes
        // to the default handling.
        return if (item.itemId == R.id.remove) {
            viewModel.onRemoveClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both checks always run, so with both fields empty both errors appear at once and the result
     * is false.
     */
    private fun checkValiField(): Boolean {
        var isValid = true

        if (binding.fieldPortfolioName.text.isNullOrEmpty()) {
            binding.tilNamePortfolioCv.error =
                resources.getString(R.string.cv_edit_portfolio_fragment_no_name_error)
            binding.tilNamePortfolioCv.setBackgroundResource(R.drawable.edit_err_bg)
            isValid = false
        }

        if (binding.fieldLinkToFile.text.isNullOrEmpty()) {
            binding.tilLinkToFileCv.error =
                resources.getString(R.string.cv_edit_portfolio_fragment_no_file_error)
            binding.tilLinkToFileCv.setBackgroundResource(R.drawable.edit_err_bg)
            isValid = false
        }

        return isValid
    }

    private fun onPortfolioUpdated(data: DataCvPortfolio) {
        // Filling both fields from the loaded entry also triggers the watchers above, which clears
        // any earlier error display.
        binding.fieldPortfolioName.setText(data.comment)
        binding.fieldLinkToFile.setText(data.file)
    }

    fun setLink(str: String) {
        binding.fieldLinkToFile.setText(str)
    }

    /**
     * False leaves the screen open, so only a true result navigates back.
     */
    private fun updateResult(isUpdate: Boolean) {
        if (isUpdate) {
            findNavController().navigateUp()
        }
    }
}

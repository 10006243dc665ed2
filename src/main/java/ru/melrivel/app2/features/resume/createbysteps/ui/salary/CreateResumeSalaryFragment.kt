/*
 * Shows the salary step of building a resume step by step: a salary field that opens with the
 * keyboard up, a progress indicator and one button. Typing goes through a SalaryTextWatcher, which
 * reports to a SalaryChangeListener built from this fragment. The view model's state flows back
 * through two filtered LiveData streams, which drive the progress and content visibility, the
 * field text and the button label. Pressing the button hides the keyboard and asks the view model
 * to submit the salary.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.salary

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import ru.melrivel.app2.components.ui.insets.setResizeInsetsCallback
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.showKeyboard
import listener.SalaryChangeListener
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeSalaryFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.salary.CreateResumeSalaryState
import ru.melrivel.app2.features.resume.createbysteps.presentation.salary.CreateResumeSalaryViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import textwatcher.SalaryTextWatcher
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import app.resume.salary.ResumeSalaryViewModel

class CreateResumeSalaryFragment : BaseVMFragment<ResumeSalaryViewModel, CreateResumeSalaryFragmentBinding>() {
    override val layoutId: Int
        get() = R.layout.create_resume_salary_fragment

    override val binding: CreateResumeSalaryFragmentBinding by viewBindingFragment { CreateResumeSalaryFragmentBinding.bind(requireView()) }

    /**
     * Created in onViewCreated; reading it earlier throws, since it is lateinit.
     */
    private lateinit var salaryTextChangedListener: SalaryTextWatcher

    override val viewModel: ResumeSalaryViewModel by stateViewModel<CreateResumeSalaryViewModelImpl>()

    /**
     * The keyboard is hidden while the view is still bound, before the base class handles the
     * pause.
     */
    override fun onPause() {
        binding.etSalary.hideKeyboard()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setResizeInsetsCallback()

        binding.etSalary.requestFocus()
        binding.etSalary.showKeyboard()

        salaryTextChangedListener = SalaryTextWatcher(
            binding.etSalary,
            SalaryChangeListener(this)
        ).apply {
            active = true
        }

        val initialState = viewModel.state.value
        // The saved salary, or an empty string when there is no state yet, goes into the field
        // before the watcher is registered on it.
        salaryTextChangedListener.applyText(initialState?.salary ?: "", binding.etSalary, null)

        binding.etSalary.addTextChangedListener(salaryTextChangedListener)

        binding.button.setOnClickListener {
            closeScreenWithResult()
        }

        // Emit only when the loading flag changes
        val loadingLiveData = MediatorLiveData<Boolean>()
        var loadingFirstTime = false
        loadingLiveData.addSource(viewModel.state) { state: CreateResumeSalaryState ->
            val isLoading = state.isLoading
            // The mediator starts with no value, so the first state passes. Later states pass only
            // when the flag differs from the one last sent.
            if (loadingFirstTime || loadingLiveData.value != isLoading) {
                loadingFirstTime = false
                loadingLiveData.value = isLoading
            }
        }
        loadingLiveData.observe(viewLifecycleOwner, ::onLoadingChanged)

        // for update salary
        val salaryLiveData = MediatorLiveData<String?>()
        var salaryFirstTime = false
        salaryLiveData.addSource(viewModel.state) { state: CreateResumeSalaryState ->
            val salary = state.salary
            if (salaryFirstTime || salaryLiveData.value != salary) {
                salaryFirstTime = false
                salaryLiveData.value = salary
            }
        }
        salaryLiveData.observe(viewLifecycleOwner) { salaryText: String? ->
            val oldSalary = binding.etSalary.text?.filter { !it.isWhitespace() }?.toString()?.trim()
            if (salaryText?.trim() != oldSalary) {
                // setText fires the attached watcher again, so it is called only when the text
                // really differs.
                binding.etSalary.setText(salaryText)
            }

            val buttonTextId = when {
                // A null or empty salary picks the first string resource; any other value picks
                // the second.
                salaryText.isNullOrEmpty() -> 2132017544
                else -> 2132017534
            }

            binding.button.setText(getString(buttonTextId))
        }
    }

    /** The salary is done: the keyboard goes and the step sends what was typed. */
    private fun closeScreenWithResult() {
        binding.etSalary.hideKeyboard()
        // Nothing is read from the field here; the view model submits the salary it already holds.
        viewModel.submitSalary()
    }

    /**
     * Progress and content are shown alternately, never both at once.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
        binding.groupContent.isVisible = !isLoading
    }
}

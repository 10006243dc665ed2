/*
 * Diploma variant of the resume-file screen: on top of the base screen it shows a year field that
 * opens a year picker, and mirrors the view model's year and yearError values into that field.
 */
package ru.melrivel.app2.features.resume.create.ui.diploma

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.resume.create.presentation.diploma.DiplomaResumeFileViewModelImpl

class DiplomaResumeFragment : BaseResumeFileFragmentV2() {

  private val navArgs by navArgs<DiplomaResumeFragmentArgs>()
  /**
   * A negative navigation id becomes null, so -1 passes null and 7 passes 7, along with the
   * activity and this fragment.
   */
  override val viewModel: DiplomaResumeFileViewModel by stateViewModel<DiplomaResumeFileViewModelImpl>(
    parameters = { parametersOf(requireActivity(), navArgs.id.takeIf { it >= 0 }, this) }
  )

  /**
   * Resolved once on first read and then reused, so later reads skip getString.
   */
  private val titleTextLazy: String by lazy {
    getString(R.string.resume_add_item_education_diploma_hint)
  }

  override val subtitle: String get() = getString(R.string.restore_psw_hint_email)

  override val titleText: String get() = titleTextLazy

  override fun findToolbar(): MaterialToolbar = binding.toolbar

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.yearLayout.visibility = View.VISIBLE
    binding.yearLayout.setHint(R.string.personal_date_birth_hint)
    binding.yearInput.setOnClickListener(YearPickerClickListener(this))

    // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
    viewModel.year.observe(viewLifecycleOwner, ::onYearChanged)
    viewModel.yearError.observe(viewLifecycleOwner, ::onYearErrorStatusChanged)
  }

  private fun onYearChanged(year: Int?) {
    // A null year clears the field.
    binding.yearInput.setText(year?.toString())
  }

  private fun onYearErrorStatusChanged(isError: Boolean) {
    val errorText = getString(R.string.personal_date_birth_error, getString(R.string.laws_restrictions_16))
    // Null removes the shown error.
    binding.yearLayout.error = if (isError) errorText else null
  }

  override val buttonText: String get() = getString(R.string.add_file_button)
}

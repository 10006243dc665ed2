/*
 * Shows the resumes passed in the navigation arguments as a single-choice list and hands the
 * chosen one to the view model when the apply button is pressed. The view model gets the same
 * resumes and source, and its resumesLiveData sends back the list with a title. Each emission
 * builds a fresh adapter and resets the choice to the first resume. Row taps rebuild the list
 * around the tapped position and record that resume in selectedResume, which the apply button
 * reads.
 */
package ru.melrivel.app2.features.autoresponse.ui.chooseresume

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import app.autoresponse3.isCaBannerType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import ui.decoration.ViewTypeListDecoration
import app.company.items.InfoItem
import app.ui.bindings.AutoresponseChooseSingleResumeFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resume.adapter.ResumeItem
import resume.adapter.TextItem
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.autoresponse.R
import ru.melrivel.app2.features.autoresponse.databinding.FragmentAutoresponseChooseResumeBinding
import ru.melrivel.app2.features.autoresponse.presentation.AutoresponseChooseResumeViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class AutoresponseChooseSingleResumeFragment :
    BaseVMFragment<
        AutoresponseChooseResumeViewModelImpl, FragmentAutoresponseChooseResumeBinding,
        >() {

    override val binding: FragmentAutoresponseChooseResumeBinding by viewBinding(
        FragmentAutoresponseChooseResumeBinding::bind,
    )
    private val navArgs: AutoresponseChooseSingleResumeFragmentArgs by navArgs()
    /**
     * The navigation array is turned into a List before it is passed, together with the possibly
     * null autoresponse source, as the view model's construction parameters.
     */
    override val viewModel: AutoresponseChooseResumeViewModelImpl by viewModel {
        parametersOf(navArgs.resumes.toList(), navArgs.autoresponseSource)
    }

    /**
     * Stays null until a list with at least one resume has been shown; an empty list leaves it
     * unchanged.
     */
    private var selectedResume: Resume? = null

    override val layoutId: Int = R.layout.fragment_app_xml_list_screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.applyButton.setOnClickListener { onNextClick() }
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        val headerMargin = resources.getDimensionPixelSize(R.dimen.padding_normal)
        val itemMargin = resources.getDimensionPixelSize(R.dimen.margin_standard)
        val dividerColor = ContextCompat.getColor(requireContext(), R.color.divider)
        binding.listView.addItemDecoration(
            ViewTypeListDecoration(
                offset = headerMargin,
                color = dividerColor,
                startInset = itemMargin,
                endInset = itemMargin,
                viewTypes = listOf(R.layout.item_caretail_form_header),
            ),
        )

        // Each emission replaces the whole adapter, so an earlier selection is dropped and
        // position 0 is chosen again.
        viewModel.resumesLiveData.observe(viewLifecycleOwner) { (resumes, title) ->
            val itemAnimator = binding.listView.itemAnimator
            // Turning off change animations stops every row from playing a change fade when a
            // selection rebuilds all items.
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            binding.listView.adapter = GroupieAdapter().apply {
                // The info row with the emitted title appears only when a source was passed and
                // its type is a CA banner type.
                navArgs.autoresponseSource?.let {
                    val type: AutoresponseSourceType? = it.type
                    if (type?.isCaBannerType == true) {
                        add(InfoItem(title))
                    }
                }
                add(resumesGroup)
            }
            setResumesSelection(0, resumes)
        }

        viewModel.applyLoadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.applyButton.setProgressVisible(true)
            } else {
                binding.applyButton.setProgressVisible(false)
            }
        }

        viewModel.isLoading().observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }
    }

    private fun onNextClick() {
        // Does nothing while no resume has been chosen, for example before the first list arrives.
        selectedResume?.let { viewModel.onChooseResume(it) }
    }

    /**
     * One section, headed by the available-resumes text, is kept for the fragment's lifetime and
     * added to each new adapter. It is lazy because getString needs the fragment attached.
     */
    private val resumesGroup: Section by lazy {
        Section(TextItem(getString(R.string.available_resumes)))
    }

    /**
     * Rebuilds every row rather than toggling two of them. With resumes A, B, C and position 1,
     * only B is marked selected and becomes selectedResume.
     */
    private fun setResumesSelection(selectedPosition: Int, resumes: List<Resume>) {
        val items = resumes.mapIndexed { position, resume ->
            if (position == selectedPosition) {
                selectedResume = resume
            }
            // The tap callback captures its own position and the same list, so a tap repeats the
            // rebuild with that position.
            ResumeItem(resume, position == selectedPosition) {
                setResumesSelection(position, resumes)
            }
        }
        resumesGroup.update(items)
    }
}

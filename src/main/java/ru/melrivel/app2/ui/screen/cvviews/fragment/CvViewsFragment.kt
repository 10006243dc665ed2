/*
 * Shows a paged list of views of one resume, chosen by the cvId argument, and lets the user open
 * the company behind a view. Paging data observed from the view model is mapped into list items
 * and passed to a paging adapter nested in a group adapter. A load-state listener then switches
 * between the progress, error, list and empty layouts. Tapping a view item passes its company id
 * through onDataCvView to navigateToCompany.
 */
package ru.melrivel.app2.ui.screen.cvviews.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentArgs
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentViewModel
import markers.CvViewsMarker
import markers.EmptyItem
import markers.EmptyMarker
import markers.ResumeViewItem
import markers.ResumeViewMarker
import navigation.navigateWithDefaults
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paging.ListPagingAdapter
import com.xwray.groupie.GroupAdapter
import recycler.ListItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.showMessage
import app.resume.ResumeView
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.databinding.FragmentCvViewsBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.utils.KeyboardUtils
import com.xwray.groupie.GroupieViewHolder
class CvViewsFragment : BaseVMFragment() {

    override val binding: FragmentCvViewsBinding by viewBinding(FragmentCvViewsBinding::bind)
    /**
     * Created lazily, and its factory reads the lateinit args, so it must first be used after
     * onCreate has assigned args.
     */
    override val viewModel: CvViewsFragmentViewModel by viewModel<CvViewsFragmentViewModelImpl> { parametersOf(args.cvId) }
    private lateinit var args: CvViewsFragmentArgs
    private val pagingAdapter = ListPagingAdapter<ListItem<*>>()
    /**
     * The RecyclerView gets this outer adapter, and paging items reach it only through the nested
     * paging adapter.
     */
    private val concatAdapter = GroupAdapter<GroupieViewHolder>().apply { addAdapter(pagingAdapter) }

    override val layoutId: Int = R.layout.fragment_cv_views

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle is replaced by an empty one, so fromBundle always receives a
        // bundle.
        args = CvViewsFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.listData.observe(viewLifecycleOwner) { pagingData ->
            onListLoaded(pagingData)
        }

        binding.recyclerView.adapter = concatAdapter

        binding.cvFormat.setOnClickListener {
            viewModel.onHidingAutomation()
        }

        (binding.included.applyButton as ActionButton).setOnClickListener {
            viewModel.onImportFromDocument()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed view go, while the adapters, held by the
        // fragment, are reused for the next view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only while the fragment is started, so binding is touched only
        // while a view exists.
        pagingAdapter.addLoadStateListener(loadStateListener)
    }

    override fun onStop() {
        pagingAdapter.removeLoadStateListener(loadStateListener)
        super.onStop()
    }

    private fun onListLoaded(pagingData: PagingData<CvViewsMarker>) {
        // This runs on every emission of listData, before the new page data is submitted.
        viewModel.openCvView(args.cvId)
        // Submission is tied to the view lifecycle, and each marker becomes an item: resume views
        // get onDataCvView as their click callback.
        pagingAdapter.submitData(
            lifecycle = viewLifecycleOwner.lifecycle,
            pagingData = pagingData
                .map { statement ->
                    when (statement) {
                        is ResumeViewMarker -> ResumeViewItem(statement.resumeView, ::onDataCvView)
                        is EmptyMarker -> EmptyItem(statement.data)
                    }
                }
        )
    }

    /**
     * For example, companyId 42 opens company 42, while 0 or 1 becomes -1 and shows the
     * empty-profile message instead.
     */
    private fun onDataCvView(resumeView: ResumeView) {
        val companyId = resumeView.companyId
        // 0 and 1 are not treated as company ids that can be opened
        if (companyId != 0 && companyId != 1) {
            navigateToCompany(companyId)
        } else {
            navigateToCompany(-1)
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // The session message is added only when the session is no longer active.
        if (!viewModel.sessionStatus.isActive) {
            activity?.let { it.showMessage(message = getString(R.string.login_session_message)) }
        }
    }

    /**
     * -1 is the sentinel for an id that cannot be opened, and any other value is passed under the
     * companyId key.
     */
    fun navigateToCompany(Id: Int) {
        if (Id != -1) {
            val args = Bundle().apply {
                putInt("companyId", Id)
            }
            findNavController().navigateWithDefaults(R.id.companyInfoFragment, args)
        } else {
            activity?.let {
                it.showMessage(message = resources.getString(R.string.profile_cv_empty))
            }
        }
    }

    /**
     * For example, refresh NotLoading with append at its end, zero items and a hidden error view
     * shows the empty layout, while loading or an error hides it.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadStates ->

        val isLoading = loadStates.refresh is LoadState.Loading
        val isError = loadStates.refresh is LoadState.Error
        // checked before the error view visibility is updated below
        val isEmpty = loadStates.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached &&
                pagingAdapter.itemCount < 1 &&
                !binding.included.errorView.isVisible

        binding.recyclerView.isVisible = !isLoading
        binding.progressBar.isVisible = isLoading
        binding.included.errorView.isVisible = isError

        if (isEmpty) {
            binding.layout.isVisible = true
            KeyboardUtils.updateFocus(binding.recyclerView)
        } else {
            // Focus is updated while the layout is still visible, and then the layout is hidden.
            KeyboardUtils.updateFocus(binding.layout)
            binding.layout.isVisible = false
        }
    }

}

/*
 * Lists the views of one CV, identified by cvId from the fragment arguments, grouped under date
 * headers. Observers on the view model drive the progress bar, the empty state, the list and
 * company navigation, and loadViews starts the fetch. Tapping a row or a company emission opens
 * the company screen, or shows an error in the -1 case, and network recovery triggers a reload.
 */
package ru.melrivel.app2.ui.screen.cv_views.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.cv_views.item.ItemCvView
import ru.melrivel.app2.ui.screen.cv_views.item.ItemCvViewHeader

class CvViewsFragment : ScreenOpenDetectorFragment<CvViewsFragmentViewModel>() {

    private lateinit var args: CvViewsFragmentArgs

    override val viewModel: CvViewsFragmentViewModel by viewModel<CvViewsFragmentViewModelImpl>()

    /**
     * Created once per fragment instance and attached to the recycler again each time a view is
     * created.
     */
    private val adapter = BaseRecyclerAdapter(
        emptyList()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so args is set by the time the view code reads cvId; missing
        // arguments are replaced with an empty Bundle before parsing.
        args = (arguments ?: Bundle.EMPTY).let { CvViewsFragmentArgs.fromBundle(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            isLoading.observe(
                viewLifecycleOwner,
                { onLoadingChanged(it) })

            isListEmptyData.observe(
                viewLifecycleOwner,
                { onListEmptyChanged(it) })

            listData.observe(
                viewLifecycleOwner,
                { onListLoaded(it) })

            companyClick.observe(viewLifecycleOwner,
                { checkOpenCompany(it) })
        }

        viewModel.apply {
            // Called after all observers are attached, and on every view creation, so coming back
            // to the screen requests the views again.
            loadViews(args.cvId)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@CvViewsFragment.adapter
        }

        requireView().findViewById<MaterialButton>(R.id.button_show_cv).apply {
            setOnClickListener {
                navController?.navigate(MainFragmentGraphDirections.actionGlobalCvActivity(args.cvId))
            }
        }
    }

    /**
     * Both this method and onListEmptyChanged set the recycler's visibility, so whichever fires
     * last decides whether the recycler is shown.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<RecyclerView>(R.id.recycler).hide()
            requireView().findViewById<ProgressBar>(R.id.progress).show()
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler).show()
            requireView().findViewById<ProgressBar>(R.id.progress).hide()
        }
    }

    private fun checkOpenCompany(companyId: Int) {
        // -1 marks the case with no company to open, so it shows an unauthorized-user error
        // instead of navigating.
        if (companyId != -1) {
            navController?.navigate(
                MainFragmentGraphDirections.actionGlobalCompanyActivity(
                    companyId
                )
            )
        } else {
            activity?.displayError("Неавторизованный пользователь")
        }
    }

    private fun onListEmptyChanged(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).show()
            requireView().findViewById<RecyclerView>(R.id.recycler).hide()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_empty_list).hide()
            requireView().findViewById<RecyclerView>(R.id.recycler).show()
        }
    }

    private fun onListLoaded(items: List<DataCvView>) {
        viewModel.showed(args.cvId)
        // The linked map keeps dates in first-seen order: items dated A, B, A give header A, first
        // item, third item, header B, second item.
        val map = linkedMapOf<String, MutableList<DataCvView>>()

        items.forEach {
            map.getOrPut(it.date) { arrayListOf() }
                .add(it)
        }

        adapter.replaceWithDiffUtil(
            map.flatMap {
                val item = ItemCvViewHeader(it.key)
                listOf(item) + it.value.map {
                    ItemCvView(it, ::onDataCvView)
                }
            },
            true
        )
    }

    private fun onDataCvView(dataCvView: DataCvView) {
        // Ids 0 and 1 take the -1 path, so tapping those rows shows the error instead of opening a
        // company.
        if (dataCvView.id != 0 && dataCvView.id != 1) {
            checkOpenCompany(dataCvView.id)
        } else {
            checkOpenCompany(-1)
        }

    }

    override fun onNetworkStateChanged(network: DataNetwork) {
        super.onNetworkStateChanged(network)
        // Reloads only when the event reports the network as available and the receiver also
        // confirms a connection.
        if (network.isAvailable && viewModel.networkReceiver.isNetworkConnected()) {
            viewModel.loadViews(args.cvId)
        }
    }

    override fun showError(throwable: Throwable) {
        // The base error handling always runs; the no-connection message is added only when the
        // receiver reports no connection.
        super.showError(throwable)
        if (!viewModel.networkReceiver.isNetworkConnected())
            activity?.displayError(getString(R.string.no_intenet_connection))
    }

    override val layoutId: Int = R.layout.fragment_cv_views
}

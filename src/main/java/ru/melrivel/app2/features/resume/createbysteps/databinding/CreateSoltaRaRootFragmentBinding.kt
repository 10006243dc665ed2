package ru.melrivel.app2.features.resume.createbysteps.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.features.resume.createbysteps.R

/**
 * Binding of create_resume_flow_root_fragment: the flow's header (back, progress over the steps,
 * close) over the nested host of the steps.
 */
class CreateSoltaRaRootFragmentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val header: CreateSoltaRaHeaderBinding,
    @JvmField val resumeFirstAuthNavHostFragmentContainerView: FragmentContainerView,
) : ViewBinding {

    /** The header as a group: the steps show it, other screens of the flow hide it. */
    @JvmField
    val groupStates3: CreateSoltaRaHeaderBinding = header

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CreateSoltaRaRootFragmentBinding = CreateSoltaRaRootFragmentBinding(
            view as LinearLayout,
            CreateSoltaRaHeaderBinding.bind(view.findViewById(R.id.header)),
            view.findViewById(R.id.resumeFirstAuthNavHostFragmentContainerView),
        )
    }
}

/**
 * Binding of create_resume_flow_header.
 */
class CreateSoltaRaHeaderBinding private constructor(
    private val rootView: View,
    @JvmField val backButton: ImageView,
    @JvmField val progressIndicator: ProgressBar,
    @JvmField val closeButton: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CreateSoltaRaHeaderBinding = CreateSoltaRaHeaderBinding(
            view,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.progressIndicator),
            view.findViewById(R.id.closeButton),
        )
    }
}

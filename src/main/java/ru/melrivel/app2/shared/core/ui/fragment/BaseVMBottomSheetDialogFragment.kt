/*
 * Base bottom-sheet dialog fragment whose view is inflated from the layout resource that a
 * subclass supplies through layoutId.
 */
package ru.melrivel.app2.shared.core.ui.fragment

import org.koin.android.ext.android.getKoin
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

abstract class BaseVMBottomSheetDialogFragment<VM> : BottomSheetDialogFragment() {

    private val tracker: AnalyticWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AnalyticWrapper>()
    }

    @get:LayoutRes
    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container only supplies layout parameters.
        val view = inflater.inflate(layoutId, container, false)
        return view
    }
}

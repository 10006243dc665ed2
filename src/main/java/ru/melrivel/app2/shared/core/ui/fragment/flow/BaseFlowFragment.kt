/*
 * Base for fragments nested in another flow. onCreateView applies the window soft-input mode and
 * inflates the layout, and onViewCreated finds the container's NavController. resolveException
 * starts a location resolution dialog, and onActivityResult tells the caller's listener whether
 * the result was RESULT_OK.
 */
package ru.melrivel.app2.shared.core.ui.fragment.flow

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import java.lang.ref.WeakReference
import ru.melrivel.app2.components.location.permission.LocationPermissionActivity
import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException

/**
 * Базовый класс для фрагментов, которые находятся внутри другого флоу
 */
abstract class BaseFlowFragment : Fragment(),
    LocationPermissionActivity {

    /**
     *  NavController контейнера, в котором находится текущий фрагмент
     */
    protected lateinit var navController: NavController
    protected open val isShowBottomBar: Boolean = false
    /**
     * Applied to the activity's window on each onCreateView, so it replaces the mode set by the
     * previous screen.
     */
    protected open val windowSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    @LayoutRes
    abstract fun getLayoutId(): Int

    @IdRes
    abstract fun getNavControllerContainerId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().window.setSoftInputMode(windowSoftInputMode)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lookup is by view id in the activity, so the container must exist by now; reading
        // navController before this throws, since it is lateinit.
        navController = Navigation.findNavController(
            requireActivity(),
            getNavControllerContainerId()
        )
    }

    //Location API
    private var weakResolveListener: WeakReference<(Boolean) -> Unit>? = null
    private var pendingResolveListener: ((Boolean) -> Unit)? = null

    override fun getFragmentActivity(): FragmentActivity = requireActivity()

    override fun resolveException(
        resolvableApiException: MelrivelResolvableApiException,
        resolveListener: (dialogResult: Boolean) -> Unit
    ) {
        // Held until the dialog result arrives, so the listener is not collected while it is
        // shown.
        pendingResolveListener = resolveListener
        // onActivityResult invokes this weak reference, which stays reachable while
        // pendingResolveListener holds the same lambda.
        weakResolveListener = WeakReference(resolveListener)

        resolvableApiException.startResolutionForResult(
            requireActivity(),
            REQUEST_CODE_RESOLUTION
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_RESOLUTION) {
            // Any result other than RESULT_OK, such as a cancelled dialog, reaches the listener as
            // false.
            weakResolveListener?.get()?.invoke(resultCode == RESULT_OK)
            pendingResolveListener = null
        }
    }

    companion object {
        private const val REQUEST_CODE_RESOLUTION = 101
    }
}

/*
 * While the fragment exists, it observes viewLifecycleOwnerLiveData forever and attaches a
 * ViewModelClearObserver to each new view lifecycle owner. Removing the observer in onDestroy ends
 * that forever observation together with the fragment.
 */
package lifecycle2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * Наблюдает за [androidx.lifecycle.LifecycleOwner] представления фрагмента, пока жив сам фрагмент.
 */
class ViewLifecycleObserver(
    holder: FragmentLazyValue<*>,
    val fragment: BaseVMFragment<*, *>,
) : DefaultLifecycleObserver {

    val observer = Observer<LifecycleOwner?> { viewLifecycleOwner ->
        viewLifecycleOwner?.lifecycle?.addObserver(ViewModelClearObserver(holder))
    }

    override fun onCreate(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.observeForever(observer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
    }
}

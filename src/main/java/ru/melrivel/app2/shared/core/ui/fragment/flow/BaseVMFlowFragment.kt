/*
 * Extends the flow fragment with a view model whose network receiver is observed between onStart
 * and onStop. It shows an error message when connectivity is lost and a success message when it
 * comes back.
 */
package ru.melrivel.app2.shared.core.ui.fragment.flow

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.displaySuccess
import ru.melrivel.app2.components.models.network.DataNetwork
import ru.melrivel.app2.shared.core.R
import ru.melrivel.app2.shared.core.vm.BaseViewModel

abstract class BaseVMFlowFragment<VM : BaseViewModel> : BaseFlowFragment() {
    protected abstract fun getViewModel(): VM
    /**
     * Starts true, so a first available state shows nothing; only a return after a loss shows the
     * success message.
     */
    protected var isNetworkConnection = true

    /**
     * Created once so that onStop removes the same observer instance that onStart added.
     */
    private val networkObserver by lazy {
        Observer<DataNetwork> { network ->
            networkState(network)
        }
    }

    override fun onStart() {
        super.onStart()
        getViewModel().networkReceiver.networkStateData.observe(this, networkObserver)
    }

    override fun onStop() {
        getViewModel().networkReceiver.networkStateData.removeObserver(networkObserver)
        super.onStop()
    }

    open fun networkState(network: DataNetwork) {
        if (!network.isAvailable) {
            requireActivity().displayError(getString(R.string.no_internet_connection))
            isNetworkConnection = false
        } else if (!isNetworkConnection) {
            requireActivity().displaySuccess(getString(R.string.internet_connection))
            isNetworkConnection = true
        }
    }
}

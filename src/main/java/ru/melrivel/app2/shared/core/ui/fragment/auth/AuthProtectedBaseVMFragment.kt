package ru.melrivel.app2.shared.core.ui.fragment.auth

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.vm.auth.AuthBaseViewModel

abstract class AuthProtectedBaseVMFragment<VM : AuthBaseViewModel> : BaseVMFragment<VM>() {
    /**
     * Observers are bound to viewLifecycleOwner so they are dropped when the view is destroyed and
     * not duplicated on recreation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().run {
            authorizedUserEvent.observe(viewLifecycleOwner, Observer { authorizeUser() })
            userLoggetOutEvent.observe(viewLifecycleOwner, Observer { loggoutUser() })
        }
    }

    /**
     * Base error handling runs first; an UnauthorizedException additionally triggers
     * onUserUnauthorized.
     */
    override fun onErrorOccurred(throwable: Throwable) {
        super.onErrorOccurred(throwable)
        if (throwable is UnauthorizedException) { onUserUnauthorized() }
    }

    /**
     * Hooks with empty defaults; subclasses override only what they need.
     */
    open fun authorizeUser(){ }

    open fun onUserUnauthorized(){ }

    open fun loggoutUser(){ }
}

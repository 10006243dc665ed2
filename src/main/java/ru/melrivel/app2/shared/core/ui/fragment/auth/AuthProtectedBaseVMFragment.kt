/*
 * Routes a view model's authorization events and unauthorized errors to overridable hooks. After
 * the base onViewCreated, it observes two events; showError runs the base handling first, then
 * calls onUserUnauthorized for UnauthorizedException. All three hooks do nothing by default.
 */
package ru.melrivel.app2.shared.core.ui.fragment.auth

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.core.vm.auth.AuthBaseViewModel

abstract class AuthProtectedBaseVMFragment<VM : AuthBaseViewModel> : ScreenOpenDetectorFragment<VM>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
            authorizedUserEvent.observe(viewLifecycleOwner, Observer { authorizeUser() })
            userLoggetOutEvent.observe(viewLifecycleOwner, Observer { loggoutUser() })
        }
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        if (throwable is UnauthorizedException) { onUserUnauthorized() }
    }

    open fun authorizeUser(){ }

    open fun onUserUnauthorized(){ }

    open fun loggoutUser(){ }
}

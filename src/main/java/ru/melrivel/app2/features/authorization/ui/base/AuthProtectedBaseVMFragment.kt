package ru.melrivel.app2.features.authorization.ui.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.components.exception.UnauthorizedException
import ru.melrivel.app2.features.authorization.presentation.base.auth.AuthBaseViewModel
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * Используется как базовый фрагмент при защищенных авторизацией ресурсах. Есть колбек на ошибку
 * UnauthorizedException и колбеки при авторизации/разлогировании.
 */
abstract class AuthProtectedBaseVMFragment<VM : AuthBaseViewModel, VB : ViewBinding> :
    BaseVMFragment<VM, VB>() {

    /**
     * Both observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
     * and are registered afresh each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            authorizedUserEvent.observe(viewLifecycleOwner) { authorizeUser() }
            userLoggetOutEvent.observe(viewLifecycleOwner) { loggoutUser() }
        }
    }

    /**
     * Колбек который выполняется, когда пользоваетль пытался авторизоваться и у него получилось
     */
    open fun authorizeUser() {}

    /**
     * Колбек который выполняется, когда пользоваетль разлогинился
     */
    open fun loggoutUser() {}

    /**
     * Колбек, когда пытается выполнить запрос на защищенный авторизацией ресурс
     * и пользователь не ваторизован
     */
    open fun onUserUnauthorized() {}

    /**
     * The base handling always runs first; only an UnauthorizedException also triggers
     * onUserUnauthorized, and every other error gets the base handling alone.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // Пользоваетль не авторизован, предлагаем авторизоваться
        if (throwable is UnauthorizedException) onUserUnauthorized()
    }
}

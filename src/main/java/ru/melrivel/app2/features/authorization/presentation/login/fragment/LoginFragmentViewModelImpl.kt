/*
 * Implements LoginFragmentViewModel entirely through behavior inherited from BaseViewModelImpl.
 */
package ru.melrivel.app2.features.authorization.presentation.login.fragment

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class LoginFragmentViewModelImpl: LoginFragmentViewModel, BaseViewModelImpl() {
}

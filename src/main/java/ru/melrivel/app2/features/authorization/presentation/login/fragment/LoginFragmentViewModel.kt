/*
 * Declares a view model contract that adds nothing to BaseViewModel.
 */
package ru.melrivel.app2.features.authorization.presentation.login.fragment

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface LoginFragmentViewModel: BaseViewModel{

}

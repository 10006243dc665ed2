package navigation

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Contract of a screen's view model: the loading, error and network channels of [BaseViewModel],
 * which BaseViewModelImpl implements. Screen contracts extend it, and the base fragments and
 * activities take it as their view model.
 */
interface Navigable : BaseViewModel

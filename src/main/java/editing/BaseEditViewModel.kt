package editing

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

/**
 * Base of the edit screens: a subclass computes a key of the state it edits, and keeps the key of
 * the state it opened with in [stateKey].
 */
abstract class BaseEditViewModel : BaseViewModelImpl() {

    protected var stateKey: String? = null

    abstract fun computeStateKey(): String
}

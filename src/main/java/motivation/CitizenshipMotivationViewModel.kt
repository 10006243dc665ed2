package motivation

import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The citizenship motivator's sheet: confirm sets Russia as the resume's citizenship, close opens
 * the resume to fill another one; isLoading (of BaseViewModel) hides the content meanwhile.
 */
interface CitizenshipMotivationViewModel : BaseViewModel {
    fun onConfirmClick()

    fun onCloseClick()
}

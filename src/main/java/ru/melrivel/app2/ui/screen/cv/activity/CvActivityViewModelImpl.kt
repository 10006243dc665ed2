/*
 * Ties the EditCvHandler's cleanup to the view model's lifetime by calling the handler's onCleared
 * before the base class's own onCleared.
 */
package ru.melrivel.app2.ui.screen.cv.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.handlers.cv.EditCvHandler

class CvActivityViewModelImpl(
    private val cvHandler: EditCvHandler
) : BaseViewModelImpl(), CvActivityViewModel {

    override fun onCleared() {
        cvHandler.onCleared()
        super.onCleared()
    }
}

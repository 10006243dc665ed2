/*
 * Each call returns a new SingleLiveEvent of String rather than a plain MutableLiveData.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Ссылка на резюме
 */
internal object CvFragmentViewModelImplLinkResume : () -> SingleLiveEvent<String> {

    override fun invoke() = SingleLiveEvent<String>()
}

/*
 * Each invocation returns a new MutableLiveData of String with no value set.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData

/**
 * Ошибка
 */
internal object CvFragmentViewModelImplErrCvResponse : () -> MutableLiveData<String> {

    override fun invoke() = MutableLiveData<String>()
}

/*
 * Every call yields a new, unset MutableLiveData of String for a file link.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData

/**
 * Ссылка на файл
 */
internal object CvFragmentViewModelImplLinkFile : () -> MutableLiveData<String> {

    override fun invoke() = MutableLiveData<String>()
}

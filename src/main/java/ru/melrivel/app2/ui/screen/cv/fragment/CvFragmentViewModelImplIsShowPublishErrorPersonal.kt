package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData

/**
 * Что бы показывать ошибку по событию
 */
internal object CvFragmentViewModelImplIsShowPublishErrorPersonal : () -> MutableLiveData<Boolean> {

    /**
     * Each call returns a new empty Boolean holder with no initial value.
     */
    override fun invoke() = MutableLiveData<Boolean>()
}

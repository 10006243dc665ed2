/*
 * Each call returns a new, empty MutableLiveData that holds a pair of two strings.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.lifecycle.MutableLiveData

/**
 * Опыт работы
 */
internal object CvFragmentViewModelImplWorkiExpierenceData :
    () -> MutableLiveData<Pair<String, String>> {

    override fun invoke() = MutableLiveData<Pair<String, String>>()
}

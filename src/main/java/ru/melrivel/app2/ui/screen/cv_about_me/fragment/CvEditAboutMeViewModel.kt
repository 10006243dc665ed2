/*
 * Declares the view model contract the about-me fragment observes: text, CV data and an update
 * flag as LiveData, plus calls to store the screen parameters and save text.
 */
package ru.melrivel.app2.ui.screen.cv_about_me.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditAboutMeViewModel : BaseViewModel {
    val listData: MutableLiveData<String>
    val cvData: LiveData<DataFullCv>
    val isUpdate: MutableLiveData<Boolean>

    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
    fun saveAboutMe(aboutMe: String)
}

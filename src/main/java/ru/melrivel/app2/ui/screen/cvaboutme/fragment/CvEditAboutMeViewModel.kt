/*
 * Contract that the about-me fragment observes: listData carries the about-me text, isUpdate
 * reports a save's outcome, and saveParams receives the navigation arguments from onCreate.
 */
package ru.melrivel.app2.ui.screen.cvaboutme.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditAboutMeViewModel : BaseViewModel {

    val listData: MutableLiveData<String>

    val isUpdate: MutableLiveData<Boolean>

    val cvData: LiveData<DataFullCv>

    fun saveAboutMe(aboutMe: String)

    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)

}

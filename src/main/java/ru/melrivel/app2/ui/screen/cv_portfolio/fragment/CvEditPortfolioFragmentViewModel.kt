/*
 * Defines the view model contract for editing a CV portfolio entry. It exposes read-only CV and
 * portfolio data, plus two mutable holders the screen can write directly, and operations to upload
 * a file, save, store parameters and load by id.
 */
package ru.melrivel.app2.ui.screen.cv_portfolio.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import okhttp3.MultipartBody

import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditPortfolioFragmentViewModel : BaseViewModel {

    val cvData: LiveData<DataFullCv>

    val cvDataPortfolio: LiveData<DataCvPortfolio>

    val linkFile: MutableLiveData<String>

    val isUpdate: MutableLiveData<Boolean>

    fun loadFile(file: MultipartBody.Part)

    fun savePortfolio(nameText: String, fileText: String?)

    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)

    fun loadPortfolio(id: Int)

}

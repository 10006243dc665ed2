/*
 * Declares the contract for portfolio editing: observable CV and portfolio data, plus actions to
 * load, save, upload and remove.
 */
package ru.melrivel.app2.ui.screen.cvportfolio.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.network.models.cv.DataCvPortfolio
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditPortfolioFragmentViewModel: BaseViewModel {
    val cvData: LiveData<DataFullCv>
    val cvDataPortfolio: LiveData<DataCvPortfolio>
    /**
     * Returns a mutable holder instead of a read-only property, so callers can both observe and
     * set the value.
     */
    fun isUpdate(): MutableLiveData<Boolean>
    fun loadPortfolio(id: Int)
    fun savePortfolio(nameText: String, fileText: String)
    val linkFile: MutableLiveData<String>
    fun onUploadPhotoClick()
    fun onRemoveClick()
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)
}

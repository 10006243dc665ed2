/*
 * Declares what the skill editing screen works with: dictionary skills for suggestions, the loaded
 * CV, and an editable skill list that can grow, shrink and be saved.
 */
package ru.melrivel.app2.ui.screen.cvskills.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCvSkill
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditSkillsFragmentViewModel : BaseViewModel {

    val skillDictionaryData: LiveData<List<DataDictionaryCvSkill>>
    val cvData: LiveData<DataFullCv>
    /**
     * The list is exposed as MutableLiveData, so code outside the implementation can also replace
     * it.
     */
    val listData: MutableLiveData<List<DataCvWorkSkill>>

    /**
     * Stores the screen's navigation arguments in the view model.
     */
    fun saveParams(vacancyId: Int, isSendAnalytics: Boolean)

    fun saveSkills()

    fun addSkill(skill: DataDictionaryCvSkill)

    fun isUpdate(): MutableLiveData<Boolean>

    fun deleteItem(position: Int)

    fun onSkillItemDeleteClick(possition: Int)
}

/*
 * This is the contract the specialization fragment depends on. Besides the BaseViewModel members,
 * it exposes rows as observable LiveData.
 */
package ru.melrivel.app2.ui.screen.cv_job_wishes_specialization.fragment

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel

internal interface CvEditJobWishesSpecializationFragmentViewModel : BaseViewModel {

    fun getListData(): LiveData<List<BaseListItem>>

}

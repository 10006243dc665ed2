/*
 * The contract the fragment observes: a base view model plus a LiveData list of items ready to
 * render.
 */
package ru.melrivel.app2.ui.screen.cvjobwishesspecialization.fragment

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface CvEditJobWishesSpecializationFragmentViewModel : BaseViewModel {
    val listData: LiveData<List<BaseListItem>>
}

/*
 * On h, publishes through m a VacancyState built from both shared references when vacancy data is
 * present, and skips it otherwise, then calls the base h.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import app.search.PositionOffset
import androidx.lifecycle.B_2
import kotlin.jvm.internal.Ref
import ru.melrivel.app2.features.vacancy.domain.models.VacancyData
import app.vacancy.viewmodel.VacancyState

class VacancyViewModel(
    val vacancyData: Ref.ObjectRef<VacancyData?>,
    val secondaryData: Ref.ObjectRef<PositionOffset?>,
) : B_2<VacancyState>() {
    override fun h() {
        vacancyData.element?.let { data -> m(VacancyState(data, secondaryData.element)) }
        super.h()
    }
}

/*
 * Maps each Int input to the LiveData returned by impl.getUserResponseMotivationScenario, which is
 * called with that input and the constant 8.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

/**
 * Возврат к вакансии
 */
internal class CvFragmentViewModelImplReturnToVacancySwitchMap(private val impl: CvFragmentViewModelImpl) : Function<Int, LiveData<*>> {

    override fun apply(input: Int) = impl.getUserResponseMotivationScenario
        .invoke(input, 8)
}

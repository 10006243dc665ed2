/*
 * Each invocation returns a new, separately created SingleLiveEvent of Int.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * Ответ на вакансию
 */
internal object CvFragmentViewModelImplResponseToVacancy : () -> SingleLiveEvent<Int> {

    override fun invoke() = SingleLiveEvent<Int>()
}

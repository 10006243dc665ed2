/*
 * Each call returns a new BaseRecyclerAdapter built on an empty list, so no instance is shared.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter

internal object ExperienceAdapterFactory : () -> BaseRecyclerAdapter {
    override fun invoke(): BaseRecyclerAdapter {
        return BaseRecyclerAdapter(listOf())
    }
}

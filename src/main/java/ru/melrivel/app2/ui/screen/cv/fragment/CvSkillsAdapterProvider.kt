/*
 * Each call returns a new BaseRecyclerAdapter built from an empty list.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter

private object CvSkillsAdapterProvider : () -> BaseRecyclerAdapter by { BaseRecyclerAdapter(emptyList()) }

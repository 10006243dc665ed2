/*
 * Registers a Koin view model factory that builds CvEditJobWishesFragmentViewModelImpl and gets
 * all four of its dependencies from the container.
 */
@file:JvmName("CvEditJobWishesFragmentModuleKt")

package ru.melrivel.app2.ui.screen.cv_job_wishes.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val cvEditJobWishesFragmentModule = module {
  viewModel {
    CvEditJobWishesFragmentViewModelImpl(
      cvUseCase = get(),
      handlerEdit = get(),
      handlerEditJobWishes = get(),
      dictionaryUseCase = get()
    )
  }
}

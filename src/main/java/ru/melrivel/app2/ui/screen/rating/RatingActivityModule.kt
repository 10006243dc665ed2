/*
 * Koin factory: each injection builds a new RatingActivityViewModelImpl from resolved
 * dependencies.
 */
package ru.melrivel.app2.ui.screen.rating

import org.koin.core.module.Module
import org.koin.dsl.module

public val ratingActivityModule: Module = module {
  factory {
    RatingActivityViewModelImpl(get(), get())
  }
}

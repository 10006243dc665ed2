package ru.melrivel.app2.di

import choice.MultiChooseSecondaryClickListener
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The ParametersHolder argument is unused; MultiChooseSource must be registered, or Koin throws on resolution.
 */
internal val multiChooseSecondaryClickListenerDefinition: Scope.(ParametersHolder) -> MultiChooseSecondaryClickListener = {
    MultiChooseSecondaryClickListener(get<MultiChooseSource>())
}

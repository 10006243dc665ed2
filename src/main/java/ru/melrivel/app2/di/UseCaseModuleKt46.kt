package ru.melrivel.app2.di

import choice.MultiChooseSecondaryClickListener
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * The a_2 argument is unused; MultiChooseSource must be registered, or Koin throws on resolution.
 */
internal val multiChooseSecondaryClickListenerDefinition: Scope.(a_2) -> MultiChooseSecondaryClickListener = {
    MultiChooseSecondaryClickListener(get<MultiChooseSource>())
}

package ru.melrivel.app2.di

import choice.SecondaryClickListener
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * The a_2 argument is ignored; the dependency comes only from MultiChooseSource.
 */
internal val secondaryClickListenerDefinition: Scope.(a_2) -> SecondaryClickListener = {
    SecondaryClickListener(get<MultiChooseSource>())
}

package ru.melrivel.app2.di

import choice.SecondaryClickListener
import multichoose.MultiChooseSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The ParametersHolder argument is ignored; the dependency comes only from MultiChooseSource.
 */
internal val secondaryClickListenerDefinition: Scope.(ParametersHolder) -> SecondaryClickListener = {
    SecondaryClickListener(get<MultiChooseSource>())
}

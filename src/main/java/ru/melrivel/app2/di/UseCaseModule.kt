package ru.melrivel.app2.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory entry builds a new instance on every lookup, so none of these objects is shared
 * between callers. The lambda's receiver is the resolving Scope and its argument holds the
 * caller's parameters, which are passed straight to the matching factory object.
 */
val useCaseModule: Module = module {
    // Order here does not matter, because each entry registers under the return type of its own
    // factory.
    factory { UseCaseFactory100(this, it) }
    factory { UseCaseFactory101(this, it) }
    factory { UseCaseFactory102(this, it) }
    factory { UseCaseFactory104(this, it) }
    factory { UseCaseFactory105(this, it) }
    factory { UseCaseFactory106(this, it) }
    factory { UseCaseFactory107(this, it) }
    factory { UseCaseFactory117(this, it) }
    factory { UseCaseFactory118(this, it) }
}

package ru.melrivel.app2.di

import org.koin.dsl.module
import ru.melrivel.app2.components.ui.snackbar.SnackbarStateHolder

val snackbarModule = module {
    single { SnackbarStateHolder() }
}

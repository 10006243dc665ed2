/*
 * Builds a BannerHolder from the UserRepository resolved in the Koin scope; the parameters go
 * unused.
 */
package ru.melrivel.app2.di

import app.holders.BannerHolder
import user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BannerHolderFactory: Scope.(ParametersHolder) -> BannerHolder = { BannerHolder(get<UserRepository>()) }

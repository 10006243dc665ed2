/*
 * Holds one Koin Scope so that it can be passed around as a single object.
 */
package app.feedback.di

import org.koin.core.scope.Scope

class ZalneViaScopeHolder(val scope: Scope)

/*
 * Keeps a two-argument lambda as a FunctionReferenceImpl; the cast throws for any other kind of
 * lambda.
 */
package app.compose.layout

import kotlin.jvm.internal.FunctionReferenceImpl

internal abstract class ComposeFunctionReferenceHolder(lambda: Function2<*, *, *>) {
    val function: FunctionReferenceImpl = lambda as FunctionReferenceImpl
}

/*
 * A zero-argument lambda whose invoke always returns q_2.a, shared through INSTANCE.
 */
package ru.rustore.sdk.pushclient.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import wc.q_2

class UnitLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return q_2.a
    }

    companion object {
        @JvmField
        val INSTANCE = UnitLambda()
    }
}

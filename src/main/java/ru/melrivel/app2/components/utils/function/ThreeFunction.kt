/*
 * Three-argument function interface whose apply may throw any Exception.
 */
package ru.melrivel.app2.components.utils.function

fun interface ThreeFunction<T1, T2, T3, R> {
    @Throws(Exception::class)
    fun apply(t1: T1, t2: T2, t3: T3): R
}

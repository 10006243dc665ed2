/*
 * Declares an empty singleton object with no members or state.
 */
package ru.melrivel.app2.temp

object RateMeWorker

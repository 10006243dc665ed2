/*
 * An unchecked exception with no message or cause of its own.
 */
package ru.melrivel.app2.features.resume.wizard.data.repository

class ApiErrorException : RuntimeException()

/*
 * Error for a failed ReviewInfo request; it carries no message or cause.
 */
package ru.melrivel.app2.shared.google.ratingui.usecase

class ReviewFlowException : RuntimeException()

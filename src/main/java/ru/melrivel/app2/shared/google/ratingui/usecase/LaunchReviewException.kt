/*
 * Error for a failed review-flow launch; it keeps no underlying cause.
 */
package ru.melrivel.app2.shared.google.ratingui.usecase

class LaunchReviewException : RuntimeException()

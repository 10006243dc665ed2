package ru.melrivel.app2.features.company.feedback.presentation.rating

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.melrivel.app2.components.models.company.CompanyRatingCategory

/**
 * Поле оценки компании
 * [category] - категория оценки
 * [ratingValue] - значение оценки
 * [isDisplayError] - отображать ли ошибку
 */
@Parcelize
data class RatingField(
    val category: CompanyRatingCategory,
    val ratingValue: Int,
    val isDisplayError: Boolean
) : Parcelable

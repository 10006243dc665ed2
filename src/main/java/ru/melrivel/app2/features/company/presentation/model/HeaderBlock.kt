package ru.melrivel.app2.features.company.presentation.model

/**
 * Блок хедера компании
 */
object HeaderBlock : CompanyBlock()

package ru.melrivel.app2.features.resume.create.presentation.resume

import Wb.b_2

/**
 * Для любого id резюме возвращает уже завершённый Completable.
 */
private object EnableAutoresponseMapper : (Int) -> Any {
    /**
     * p1 is ignored, so every id maps to the same value.
     */
    override fun invoke(p1: Int): Any = b_2.b
}

/*
 * Declares a single callback, onAttach, which is handed a non-null CompanyAnalyticBlock to act on.
 */
package ru.melrivel.app2.features.company.ui.lists.items.interfaces;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.company.presentation.model.CompanyAnalyticBlock;

public interface AnalyticItemAttachListener {
    void onAttach(@NotNull CompanyAnalyticBlock data);
}

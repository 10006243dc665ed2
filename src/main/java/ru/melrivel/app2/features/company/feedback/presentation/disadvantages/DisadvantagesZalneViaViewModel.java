/*
 * Disadvantages text input view model with no members beyond BaseLongTextInputViewModel.
 */
package ru.melrivel.app2.features.company.feedback.presentation.disadvantages;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

public interface DisadvantagesZalneViaViewModel extends BaseLongTextInputViewModel {
}

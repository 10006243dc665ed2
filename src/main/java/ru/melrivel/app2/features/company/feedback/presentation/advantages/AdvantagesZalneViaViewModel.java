/*
 * Advantages text input view model; adds nothing to BaseLongTextInputViewModel.
 */
package ru.melrivel.app2.features.company.feedback.presentation.advantages;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

public interface AdvantagesZalneViaViewModel extends BaseLongTextInputViewModel {
}

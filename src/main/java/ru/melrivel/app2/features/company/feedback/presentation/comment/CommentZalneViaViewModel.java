/*
 * Comment text input view model, adding no members to BaseLongTextInputViewModel.
 */
package ru.melrivel.app2.features.company.feedback.presentation.comment;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

public interface CommentZalneViaViewModel extends BaseLongTextInputViewModel {
}

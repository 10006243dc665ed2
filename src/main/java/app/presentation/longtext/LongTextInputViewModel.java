/*
 * Names the long-text input view model type, adding nothing to BaseLongTextInputViewModel.
 */
package app.presentation.longtext;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

public interface LongTextInputViewModel extends BaseLongTextInputViewModel {
}

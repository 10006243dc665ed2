/*
 * Marker interface that adds nothing to BaseLongTextInputViewModel and gives the long-text input
 * its own type.
 */
package ui.longtext;

import ru.melrivel.app2.shared.core.presentation.input.BaseLongTextInputViewModel;

public interface LongTextInputViewModel extends BaseLongTextInputViewModel {
}

package ui.longtext;

import input.BaseLongTextInputViewModel;

/**
 * Marker type that adds nothing to the base long-text contract.
 */
public interface LongTextInputViewModel extends BaseLongTextInputViewModel {
}

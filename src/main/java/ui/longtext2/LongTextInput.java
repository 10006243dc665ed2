/*
 * Adds to LongTextInputViewModel a SingleLiveEvent of String that carries text.
 */
package ui.longtext2;

import ui.longtext.LongTextInputViewModel;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface LongTextInput extends LongTextInputViewModel {

    SingleLiveEvent<String> getTextEvent();

}

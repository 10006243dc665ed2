/*
 * A text input screen that adds nothing to TextInputView.
 */
package app.soltara;

public interface TextInputScreen extends TextInputView {

}

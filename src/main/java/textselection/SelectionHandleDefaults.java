/*
 * Static constants: handleSize of 25, copied into handleSizeCopy, and handleInfoKey created from
 * the text SelectionHandleInfo.
 */
package textselection;

public final class SelectionHandleDefaults {
    public static final androidx.compose.ui.semantics.b_2<SelectionHandleInfo> handleInfoKey;
    public static final float handleSize;
    public static final float handleSizeCopy;

    static {
        handleSize = 25;
        handleSizeCopy = handleSize;
        handleInfoKey = new androidx.compose.ui.semantics.b_2<>("SelectionHandleInfo");
    }
}

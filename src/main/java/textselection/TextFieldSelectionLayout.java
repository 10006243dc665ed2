/*
 * Selection state for a text field, built from its value, layout and offset mapper.
 * getOffsetForPosition shifts from the selection end by a number of text-bounds heights and
 * returns the original-text offset found there. mapSelectionHandles turns the selection into edit
 * operations.
 */
package textselection;

import editing.EditOperation;
import editing.OffsetMapper;
import editing.RangeOperation;
import editing.TextOperation;

import textfield.TextFieldLayout;

import androidx.compose.ui.text.input.TextFieldValue;

import app.compose.layout.LayoutElement;

import app.search.KeyEventUtils;

import app.geometry.Rect2;
import app.geometry.Size2;

import app.services.ServiceHelpers;

import app.text.paragraph.TextRange;

import functions.Function1;

import collect.ListUtils;

import java.util.List;

public final class TextFieldSelectionLayout extends BaseTextSelection<TextFieldSelectionLayout> {
    public final TextFieldLayout layout;
    public final TextFieldValue value;

    public TextFieldSelectionLayout(TextFieldValue textFieldValue, OffsetMapper offsetMapper, TextFieldLayout textFieldLayout, SelectionSize selectionSize) {
        super(textFieldValue.a, textFieldValue.b, textFieldLayout != null ? textFieldLayout.layoutResult : null, offsetMapper, selectionSize);
        this.value = textFieldValue;
        this.layout = textFieldLayout;
    }

    /**
     * textFieldLayout and its layoutResult must not be null. Missing coordinates, or a null result
     * from boundsOf, fall back to Rect2.Zero.
     */
    public final int getOffsetForPosition(TextFieldLayout textFieldLayout, int lines) {
        Rect2 rect2;
        LayoutElement textCoordinates = textFieldLayout.textCoordinates;
        if (textCoordinates == null || textFieldLayout.containerCoordinates == null) {
            rect2 = Rect2.Zero;
        } else {
            rect2 = textFieldLayout.containerCoordinates.boundsOf(textCoordinates, true);
            if (rect2 == null) {
                rect2 = Rect2.Zero;
            }
        }
        long selection = this.value.b;
        int rangeInit = TextRange.initMarker;
        // Keeps the low 32 bits of value.b, so (3L << 32) | 7 gives 7.
        int selectionEnd = (int) (selection & 4294967295L);
        OffsetMapper mapper = this.offsetMapper;
        int transformedEnd = mapper.toTransformed(selectionEnd);
        androidx.compose.ui.text.h_2 layoutResult = textFieldLayout.layoutResult;
        Rect2 cursorRect = layoutResult.c(transformedEnd);
        return mapper.toOriginal(layoutResult.b.e(KeyEventUtils.packOffset(cursorRect.left, cursorRect.top + (Size2.height(com.google.android.play.core.appupdate.c_2.d(rect2.getWidth(), rect2.getHeight())) * lines))));
    }

    public final List<EditOperation> mapSelectionHandles(Function1<? super TextFieldSelectionLayout, ? extends EditOperation> function1) {
        // A non-collapsed range yields an empty-text TextOperation and then a RangeOperation at
        // the range minimum twice, so a range from 2 to 5 gives RangeOperation(2, 2). Otherwise
        // function1 decides, and if it returns null the method returns null.
        if (!TextRange.isCollapsed(this.selectionRange)) {
            return ListUtils.listOf(new EditOperation[]{new TextOperation("", 0), new RangeOperation(TextRange.min(this.selectionRange), TextRange.min(this.selectionRange))});
        }
        EditOperation command = function1.invoke(this);
        return command != null ? ServiceHelpers.singletonListOf(command) : null;
    }
}

/*
 * Immutable description of one selection handle: which handle it is, its packed position, its
 * anchor and whether it is visible. It has value equality, hashing and text.
 */
package textselection;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

import app.geometry.Offset;

import v2.AdapterUtilsKt;

import format.BooleanAppender;

public final class SelectionHandleInfo {
    public final SelectionHandleAnchor anchor;
    public final Handle handle;
    public final long position;
    public final boolean visible;

    public SelectionHandleInfo(Handle handle, long position, SelectionHandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // handle and anchor are compared by identity, position through Offset.isEqual, and visible
        // directly; all four must match.
        return this.handle == selectionHandleInfo.handle && Offset.isEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    public final int hashCode() {
        // handle and anchor must not be null here, or hashCode throws NullPointerException.
        int hashCode = this.handle.hashCode();
        // The hash is the combineHash of (handle hash times 31, 31, position), plus the anchor
        // hash, all times 31, then plus Boolean.hashCode(visible), which is 1231 for true and 1237
        // for false.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + AdapterUtilsKt.combineHash(hashCode * 31, 31, this.position)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectionHandleInfo(handle=");
        builder.append(this.handle);
        builder.append(", position=");
        builder.append((Object) Offset.format(this.position));
        builder.append(", anchor=");
        builder.append(this.anchor);
        builder.append(", visible=");
        return BooleanAppender.appendAndClose(builder, this.visible, ')');
    }
}

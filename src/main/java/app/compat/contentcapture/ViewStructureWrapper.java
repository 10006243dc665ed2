/*
 * Holds a ViewStructure. A nested class has static forwarders that read its extras and set its
 * class name, content description, geometry, text and text style directly on the platform object.
 */
package app.compat.contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

public final class ViewStructureWrapper {
    public final ViewStructure structure;

    public ViewStructureWrapper(ViewStructure values) {
        this.structure = values;
    }

    public static final class ViewStructureCompatImpl {
        public static Bundle getExtras(ViewStructure structure) {
            Bundle bundle = structure.getExtras();
            return bundle;
        }

        public static void setClassName(ViewStructure structure, String className) {
            structure.setClassName(className);
        }

        public static void setContentDescription(ViewStructure structure, CharSequence description) {
            structure.setContentDescription(description);
        }

        /**
         * Argument order follows ViewStructure.setDimens: left, top, scrollX, scrollY, width,
         * height. Swapping the scroll and size values would misplace the node.
         */
        public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setText(ViewStructure structure, CharSequence text) {
            structure.setText(text);
        }

        /**
         * Colors are packed ARGB ints, and style holds the ViewStructure text style flags.
         */
        public static void setTextStyle(ViewStructure structure, float size, int foregroundColor, int backgroundColor, int style) {
            structure.setTextStyle(size, foregroundColor, backgroundColor, style);
        }
    }
}

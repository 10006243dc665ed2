/*
 * Describes where a snackbar is placed: the Default singleton, a fixed offset in pixels, or an
 * anchor to a view by id. Pixels and ViewAnchor compare and hash by their single int field. Their
 * text forms are built with IntAppender.
 */
package ru.melrivel.app2.components.ui.snackbar;

import strings.IntAppender;

public abstract class SnackbarOffset {
   public static final class Default extends SnackbarOffset {
      /**
       * Default does not override equals, so it compares by identity; refer to INSTANCE instead of
       * creating new objects.
       */
      public static final SnackbarOffset.Default INSTANCE = new SnackbarOffset.Default();
   }

   public static final class Pixels extends SnackbarOffset {
      public final int px;

      public Pixels(int px) {
         this.px = px;
      }

      @Override
      public final boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof SnackbarOffset.Pixels)) {
            return false;
         } else {
            SnackbarOffset.Pixels pixels = (SnackbarOffset.Pixels)other;
            // Two Pixels are equal only when px matches, and hashCode returns px itself, so
            // Pixels(16) hashes to 16.
            return this.px == pixels.px;
         }
      }

      @Override
      public final int hashCode() {
         return Integer.hashCode(this.px);
      }

      @Override
      public final String toString() {
         return IntAppender.append(new StringBuilder("Pixels(px="), this.px, ")");
      }
   }

   public static final class ViewAnchor extends SnackbarOffset {
      public final int viewId;

      public ViewAnchor() {
         // Every ViewAnchor gets the same fixed id, so any two instances are equal and have the
         // same hash.
         this.viewId = 2131361827;
      }

      @Override
      public final boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof SnackbarOffset.ViewAnchor)) {
            return false;
         } else {
            SnackbarOffset.ViewAnchor anchor = (SnackbarOffset.ViewAnchor)other;
            return this.viewId == anchor.viewId;
         }
      }

      @Override
      public final int hashCode() {
         return Integer.hashCode(this.viewId);
      }

      @Override
      public final String toString() {
         return IntAppender.append(new StringBuilder("ViewAnchor(viewId="), this.viewId, ")");
      }
   }
}

/*
 * Closed set of dialog image kinds. Error, Success and Warning are singletons reached through
 * INSTANCE. Custom is a value type, and all its instances compare equal.
 */
package ru.melrivel.app2.components.ui.dialogs.composable;

public abstract class DialogImage {
   public static final class Custom extends DialogImage {
      @Override
      public final boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof DialogImage.Custom)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         // Every Custom has hash Integer.hashCode(0), which is 0, matching equals, which treats
         // any two Custom objects as equal.
         return Integer.hashCode(0);
      }

      @Override
      public final String toString() {
         return "Custom(imageResId=0)";
      }
   }

   public static final class Error extends DialogImage {
      /**
       * Error, Success and Warning do not override equals, so they compare by identity; use
       * INSTANCE rather than creating new objects.
       */
      public static final DialogImage.Error INSTANCE = new DialogImage.Error();
   }

   public static final class Success extends DialogImage {
      public static final DialogImage.Success INSTANCE = new DialogImage.Success();
   }

   public static final class Warning extends DialogImage {
      public static final DialogImage.Warning INSTANCE = new DialogImage.Warning();
   }
}

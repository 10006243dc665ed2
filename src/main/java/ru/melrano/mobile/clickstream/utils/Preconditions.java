/*
 * Null checks that return the checked reference, so a call can validate and assign in one
 * expression; the second overload adds a custom message.
 */
package ru.melrano.mobile.clickstream.utils;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class Preconditions {

   public Preconditions() {
      throw new UnsupportedOperationException();
   }

   @NonNull
   public static <T> T checkNotNull(T reference) {
      return Objects.requireNonNull(reference);
   }

   @NonNull
   public static <T> T checkNotNull(T reference, @NonNull Object errorMessage) {
      if (reference == null) {
         // String.valueOf turns any message object into text, so a null message yields the text
         // "null".
         throw new NullPointerException(String.valueOf(errorMessage));
      }
      return reference;
   }
}

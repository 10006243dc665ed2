/*
 * TextProvider that returns, on every getValue call, the string given to its constructor.
 */
package app.text3;

public final class ConstantTextProvider implements TextProvider {
   public final String value;

   public ConstantTextProvider(String value) {
      this.value = value;
   }

   @Override
   public final String getValue() {
      return this.value;
   }
}

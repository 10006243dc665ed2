/*
 * Holds one SpecializationsRepository in a public final field that callers read directly.
 */
package app.payload;

import repository.SpecializationsRepository;

public final class ClientHolder {
   public final SpecializationsRepository delegate;

   public ClientHolder(SpecializationsRepository delegate) {
      this.delegate = delegate;
   }
}

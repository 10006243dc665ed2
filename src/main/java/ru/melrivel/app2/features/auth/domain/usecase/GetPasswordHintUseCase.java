/*
 * Fetches the applicant password hint phrase from PhrasesRepository. It wraps the resulting Single
 * with a mapper built from GetPasswordHintUseCase$invoke$1 and returns it.
 */
package ru.melrivel.app2.features.auth.domain.usecase;

import app.functional.PhrasesRepository;

import reactive.Single;

import rx.adapters.ResultFunctionAdapter;

public final class GetPasswordHintUseCase {
   public final PhrasesRepository repository;

   public GetPasswordHintUseCase(PhrasesRepository repository) {
      this.repository = repository;
   }

   /**
    * Calls repository.get on every invocation and returns a new wrapper around that Single.
    */
   public final io.reactivex.internal.operators.single.a_2 execute() {
      // Asks for the single phrase key APPLICANT_PASSWORD_HINT, passed as a one-element array.
      Single hint = this.repository.get(new String[]{"APPLICANT_PASSWORD_HINT"});
      io.reactivex.internal.operators.single.a_2 result = new io.reactivex.internal.operators.single.a_2(hint, new ResultFunctionAdapter(GetPasswordHintUseCase$invoke$1.f, 16));
      return result;
   }
}

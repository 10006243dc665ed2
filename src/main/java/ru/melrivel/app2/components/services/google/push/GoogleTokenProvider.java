/*
 * Supplies a push token. It wraps a SalariesCacheKey source in MaybeCreate, then maps what it
 * emits through GoogleTokenProvider$getToken$2, wrapped in a ResultMapper, to return a MapSingle.
 */
package ru.melrivel.app2.components.services.google.push;

import app.dispatch.SalariesCacheKey;

import app.factory.TokenSupplier;

import app.resume.ResultMapper;

import app.rx.MapSingle;

import io.reactivex.internal.operators.maybe.MaybeCreate;

public final class GoogleTokenProvider implements TokenSupplier {
   @Override
   public final MapSingle getToken() {
      SalariesCacheKey source = new SalariesCacheKey(11);
      MaybeCreate maybe = new MaybeCreate(source);
      GoogleTokenProvider$getToken$2 mapper = GoogleTokenProvider$getToken$2.f;
      return new MapSingle(maybe, new ResultMapper(mapper, 9));
   }
}

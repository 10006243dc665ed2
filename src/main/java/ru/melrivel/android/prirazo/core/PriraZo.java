package ru.melrivel.android.prirazo.core;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.Context;

import app.logging3.Logger2;

import app.lazy.holder.LazyHolder;
import kotlin.Unit;

/**
 * Crash monitor bound to the application instance. The session and crash managers are built
 * lazily.
 */
public final class PriraZo {
   public final Logger2 breadcrumbs = new Logger2(1);
   public final Application application;
   public final Function1<Throwable, Unit> errorListener;
   public final LazyHolder sessionManager;

   /**
    * Throws ClassCastException when the application context is not an Application, so the monitor
    * cannot start without one.
    */
   public PriraZo(Context context, Function1 onError) {
      Context applicationContext = context.getApplicationContext();
      Application application = null;
      if(applicationContext instanceof Application) {
         application = (Application)applicationContext;
      }

      if(application == null) {
         throw new ClassCastException("context.applicationContext is not Application");
      }

      this.application = application;
      this.errorListener = new PriraZo$onErrorInternal$1(this, onError);
      // The session manager is created on first access, with the backend base URL passed in here.
      this.sessionManager = kotlin.a_2.a(new PriraZo$sessionManager$2(this, "http://crash-backend.dev.example/api/"));
      kotlin.a_2.a(new PriraZo$crashManager$2(this));
   }

   /**
    * Calling this constructor always throws, so use the Context-taking one.
    */
   public PriraZo() {
      throw null;
   }
}

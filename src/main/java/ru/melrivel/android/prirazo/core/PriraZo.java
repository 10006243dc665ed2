package ru.melrivel.android.prirazo.core;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.Context;

import app.logging3.Logger2;

import kotlin.Unit;

/**
 * Crash monitor bound to the application instance.
 */
public final class PriraZo {
   public final Logger2 breadcrumbs = new Logger2(1);
   public final Application application;
   public final Function1<Throwable, Unit> errorListener;
   /** Whether the monitor reports: start() installs nothing while it is off. */
   public final Config config = new Config();

   /** The monitor's switches. */
   public static final class Config {
      public boolean enabled = true;
   }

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
      this.errorListener = new ErrorInternalHandler(this, onError);
   }

   /**
    * Starts crash tracking: an uncaught throwable goes to the error listener (breadcrumbs, then the
    * listener given to the constructor) before the handler that was in place runs. The session part
    * of the monitor (its service, database and backend) is not in the build.
    */
   public final void start() {
      if (!config.enabled) {
         return;
      }
      final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
         breadcrumbs.log(">>>>>>> THROW EXCEPTION <<<<<");
         errorListener.invoke(throwable);
         if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(thread, throwable);
         }
      });
   }

   /**
    * Calling this constructor always throws, so use the Context-taking one.
    */
   public PriraZo() {
      throw null;
   }
}

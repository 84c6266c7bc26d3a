/*
 * Android application class that hands dependency setup to a Hilt component manager, built in the
 * constructor, and on startup casts the generated component to the application entry point before
 * running the platform onCreate.
 */
package com.obdanex.androidtv;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import di.ApplicationEntryPoint;

import suppliers.ComponentSupplier;

public final class App extends Application implements GeneratedComponentManager {
   public boolean injected = false;
   public final ApplicationComponentManager componentManager;

   public App() {
      this.componentManager = new ApplicationComponentManager(new ComponentSupplier(this, 21));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   /**
    * The injected flag makes the entry-point cast run only on the first call, but super.onCreate
    * runs on every call.
    */
   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         // Fails fast if the generated component is not the application entry point.
         ((ApplicationEntryPoint) this.componentManager.generatedComponent()).getClass();
      }

      super.onCreate();
   }

   @Override
   public final void onCreate() {
      this.injectIfNeeded();
   }
}

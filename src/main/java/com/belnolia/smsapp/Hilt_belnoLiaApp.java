/*
 * Keeps the application's single component behind an ApplicationComponentManager, whose supplier
 * builds it with this application as context the first time generatedComponent() asks for it.
 * onCreate then injects the application once, before super.onCreate.
 */
package com.belnolia.smsapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would put under belnoLiaApp: it builds the singleton
 * component once, from the application context, and injects the application in onCreate().
 */
public abstract class Hilt_belnoLiaApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggermyCampusApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_belnoLiaApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injected before super.onCreate, so the fields are ready for anything that runs from it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a second call, even one made during injection, does nothing.
      injected = true;
      ((belnoLiaApp_GeneratedInjector) generatedComponent()).injectmyCampusApp(UnsafeCasts.<belnoLiaApp>unsafeCast(this));
    }
  }
}

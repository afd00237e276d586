/*
 * Adapts AppModule.provideUserPreferences to a Dagger Factory: create() pairs the module with a
 * Context provider, and get() resolves that Context and delegates to the static
 * provideUserPreferences, which can also be called directly with a Context.
 */
package com.belnolia.smsapp.di;

import android.content.Context;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds UserPreferences from the Context through AppModule.provideUserPreferences. The scope is
 * kept by the component, not here: each get() makes a new instance.
 */
public final class AppModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return provideUserPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideUserPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserPreferencesFactory(module, contextProvider);
  }

  public static UserPreferences provideUserPreferences(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing
    // UserPreferences fails at injection rather than later, when it is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(context));
  }
}

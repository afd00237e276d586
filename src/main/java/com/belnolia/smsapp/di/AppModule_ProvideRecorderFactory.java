/*
 * Adapts AppModule.provideRecorder to a Dagger Factory: create() pairs the module with a Context
 * provider, and each get() looks that Context up again before delegating to the static
 * provideRecorder, which both paths share.
 */
package com.belnolia.smsapp.di;

import android.content.Context;

import com.belnolia.smsapp.data.repo.record.AudioRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AndroidAudioRecorder from the Context through AppModule.provideRecorder. Each get()
 * makes a new recorder.
 */
public final class AppModule_ProvideRecorderFactory implements Factory<AudioRecorder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRecorderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioRecorder get() {
    return provideRecorder(module, contextProvider.get());
  }

  public static AppModule_ProvideRecorderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRecorderFactory(module, contextProvider);
  }

  public static AudioRecorder provideRecorder(AppModule instance, Context context) {
    // A null from the module method makes checkNotNullFromProvides throw, so an injected
    // AudioRecorder is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecorder(context));
  }
}

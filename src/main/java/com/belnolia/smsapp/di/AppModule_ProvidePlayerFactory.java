/*
 * Adapts AppModule.providePlayer to a Dagger Factory: create() pairs the module with a Context
 * provider, and get() resolves the Context, then goes through the static providePlayer, which
 * callers that already hold a Context can also use directly.
 */
package com.belnolia.smsapp.di;

import android.content.Context;

import com.belnolia.smsapp.data.repo.playback.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AndroidAudioPlayer from the Context through AppModule.providePlayer. Each get() makes a
 * new player.
 */
public final class AppModule_ProvidePlayerFactory implements Factory<AudioPlayer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePlayerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioPlayer get() {
    return providePlayer(module, contextProvider.get());
  }

  public static AppModule_ProvidePlayerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePlayerFactory(module, contextProvider);
  }

  public static AudioPlayer providePlayer(AppModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null AudioPlayer is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePlayer(context));
  }
}

/*
 * Supplies the Transport binding: get() takes a TransportImpl from implProvider and passes it,
 * with the held AppModule, to the static getTransportRepo. That method returns whatever the module
 * hands back and rejects null. Both fields are set once in the constructor, so one factory can
 * serve any number of requests.
 */
package com.belnolia.smsapp.di;

import com.belnolia.smsapp.data.repo.transport.Transport;
import com.belnolia.smsapp.data.repo.transport.TransportImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes TransportImpl as Transport through AppModule.getTransportRepo. Each get() asks
 * implProvider again.
 */
public final class AppModule_GetTransportRepoFactory implements Factory<Transport> {
  /**
   * Receives every impl this factory fetches; its getTransportRepo decides which Transport is
   * handed out.
   */
  private final AppModule module;

  private final Provider<TransportImpl> implProvider;

  public AppModule_GetTransportRepoFactory(AppModule module, Provider<TransportImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Transport get() {
    // Fetches the impl before the module is called, so any scoping on implProvider applies first.
    return getTransportRepo(module, implProvider.get());
  }

  public static AppModule_GetTransportRepoFactory create(AppModule module,
      Provider<TransportImpl> implProvider) {
    return new AppModule_GetTransportRepoFactory(module, implProvider);
  }

  public static Transport getTransportRepo(AppModule instance, TransportImpl impl) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getTransportRepo(impl));
  }
}

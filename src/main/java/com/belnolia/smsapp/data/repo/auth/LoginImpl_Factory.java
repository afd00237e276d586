/*
 * Builds LoginImpl objects for Dagger injection. It pulls an HttpClient from a stored Provider
 * only when get is called and hands it to the LoginImpl constructor.
 */
package com.belnolia.smsapp.data.repo.auth;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LoginImpl_Factory implements Factory<LoginImpl> {
  private final Provider<HttpClient> httpClientProvider;

  public LoginImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Each call asks the provider again and constructs a fresh LoginImpl, so no instance is cached
   * here.
   */
  @Override
  public LoginImpl get() {
    return newInstance(httpClientProvider.get());
  }

  public static LoginImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new LoginImpl_Factory(httpClientProvider);
  }

  public static LoginImpl newInstance(HttpClient httpClient) {
    return new LoginImpl(httpClient);
  }
}

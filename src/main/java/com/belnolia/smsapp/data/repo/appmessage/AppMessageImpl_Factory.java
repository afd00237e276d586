/*
 * Supplies AppMessageImpl objects that depend only on a Ktor HttpClient, fetched from a Provider
 * whenever get() runs.
 */
package com.belnolia.smsapp.data.repo.appmessage;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class AppMessageImpl_Factory implements Factory<AppMessageImpl> {
  private final Provider<HttpClient> httpClientProvider;

  public AppMessageImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AppMessageImpl get() {
    // Resolving the provider here, not in the constructor, defers obtaining the client until an
    // AppMessageImpl is requested.
    return newInstance(httpClientProvider.get());
  }

  public static AppMessageImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new AppMessageImpl_Factory(httpClientProvider);
  }

  public static AppMessageImpl newInstance(HttpClient httpClient) {
    return new AppMessageImpl(httpClient);
  }
}

/*
 * Supplies a new SMSHttpClient on every get() or newInstance() call, with no dependencies to
 * resolve.
 */
package com.belnolia.smsapp.data.network;

import dagger.internal.Factory;

public final class SMSHttpClient_Factory implements Factory<SMSHttpClient> {
  @Override
  public SMSHttpClient get() {
    return newInstance();
  }

  public static SMSHttpClient_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SMSHttpClient newInstance() {
    return new SMSHttpClient();
  }

  /**
   * The JVM loads this holder only when create() first touches it, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SMSHttpClient_Factory INSTANCE = new SMSHttpClient_Factory();
  }
}

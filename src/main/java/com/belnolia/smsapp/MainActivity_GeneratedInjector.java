package com.belnolia.smsapp;

/**
 * Hilt calls this to fill the injected fields of a MainActivity instance.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

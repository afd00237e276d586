package com.belnolia.smsapp;

public interface belnoLiaApp_GeneratedInjector {
  /**
   * Sole method; callers pass an existing belnoLiaApp instance and get nothing back.
   */
  void injectmyCampusApp(belnoLiaApp belnoLiaApp);
}

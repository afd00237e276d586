/*
 * Declares the method through which the dependency graph injects fields into AuthActivity.
 */
package com.belnolia.smsapp.ui.main;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}

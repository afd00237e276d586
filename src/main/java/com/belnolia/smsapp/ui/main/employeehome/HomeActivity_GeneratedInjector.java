/*
 * Declares the hook Hilt calls to inject dependencies into HomeActivity.
 */
package com.belnolia.smsapp.ui.main.employeehome;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

/*
 * Declares the method through which the dependency graph injects fields into HomeActivity.
 */
package com.belnolia.smsapp.ui.main.adminhome;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

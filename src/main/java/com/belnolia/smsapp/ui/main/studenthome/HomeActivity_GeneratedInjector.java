/*
 * Declares the method Dagger uses to fill the injected members of the HomeActivity in the
 * studenthome package.
 */
package com.belnolia.smsapp.ui.main.studenthome;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

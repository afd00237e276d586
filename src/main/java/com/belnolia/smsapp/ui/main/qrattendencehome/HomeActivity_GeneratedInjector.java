/*
 * Declares the one method Dagger uses to fill the injected members of this package's HomeActivity.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}

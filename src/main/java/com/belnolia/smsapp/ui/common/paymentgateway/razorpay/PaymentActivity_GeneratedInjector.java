/*
 * Declares the hook through which a PaymentActivity instance receives its injected dependencies.
 */
package com.belnolia.smsapp.ui.common.paymentgateway.razorpay;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}

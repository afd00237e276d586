/*
 * Sets the userPreferences field of a QRAttendanceHomeViewModel that already exists. injectMembers
 * reads a value from the provider fixed at construction. The static injectUserPreferences takes
 * the value directly, and it is the method QRAttendanceHomeViewModel_Factory calls right after
 * newInstance.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome;

import com.belnolia.smsapp.data.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRAttendanceHomeViewModel_MembersInjector implements MembersInjector<QRAttendanceHomeViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public QRAttendanceHomeViewModel_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<QRAttendanceHomeViewModel> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new QRAttendanceHomeViewModel_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(QRAttendanceHomeViewModel instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(QRAttendanceHomeViewModel instance,
      UserPreferences userPreferences) {
    // Assigns the field directly, so the field must stay accessible from this package; any value
    // already there is overwritten.
    instance.userPreferences = userPreferences;
  }
}

/*
 * Builds EmployeeDashboardViewModel instances for Dagger in two stages: constructor injection with
 * four repositories, then field injection of UserPreferences through the members injector. get()
 * draws one value from each of the five stored providers per call, so scoping of the shared
 * objects is decided by those providers.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard;

import com.belnolia.smsapp.data.UserPreferences;
import com.belnolia.smsapp.data.repo.auth.Login;
import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.classsection.ClassSection;
import com.belnolia.smsapp.data.repo.employee.Employee;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeDashboardViewModel_Factory implements Factory<EmployeeDashboardViewModel> {
  private final Provider<UserPref> prefrepositoryProvider;

  private final Provider<Login> authrepositoryProvider;

  private final Provider<ClassSection> classSectionProvider;

  private final Provider<Employee> empProvider;

  /**
   * Kept apart from the other four because its value goes into a field after construction rather
   * than into the constructor.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public EmployeeDashboardViewModel_Factory(Provider<UserPref> prefrepositoryProvider,
      Provider<Login> authrepositoryProvider, Provider<ClassSection> classSectionProvider,
      Provider<Employee> empProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.prefrepositoryProvider = prefrepositoryProvider;
    this.authrepositoryProvider = authrepositoryProvider;
    this.classSectionProvider = classSectionProvider;
    this.empProvider = empProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public EmployeeDashboardViewModel get() {
    // Constructor arguments follow the view model's parameter order: UserPref, Login,
    // ClassSection, Employee; UserPreferences is not passed here.
    EmployeeDashboardViewModel instance =     newInstance(prefrepositoryProvider.get(), authrepositoryProvider.get(), classSectionProvider.get(), empProvider.get());
    // Field injection can only follow construction, so this factory has not yet set
    // userPreferences while the constructor runs, and code there must not rely on it.
    EmployeeDashboardViewModel_MembersInjector.injectUserPreferences(instance, userPreferencesProvider.get());
    return instance;
  }

  public static EmployeeDashboardViewModel_Factory create(
      Provider<UserPref> prefrepositoryProvider, Provider<Login> authrepositoryProvider,
      Provider<ClassSection> classSectionProvider, Provider<Employee> empProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new EmployeeDashboardViewModel_Factory(prefrepositoryProvider, authrepositoryProvider, classSectionProvider, empProvider, userPreferencesProvider);
  }

  /**
   * Takes only the constructor dependencies; a caller using this directly must also call
   * injectUserPreferences, as get() does, to get a fully set up view model.
   */
  public static EmployeeDashboardViewModel newInstance(UserPref prefrepository,
      Login authrepository, ClassSection classSection, Employee emp) {
    return new EmployeeDashboardViewModel(prefrepository, authrepository, classSection, emp);
  }
}

/*
 * Builds FeeViewModel objects. Each get() call asks its three providers, in the order fee,
 * student, user prefs, for one value each and passes them straight to the constructor. No field
 * injection follows, so the view model is complete once its constructor returns.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee;

import com.belnolia.smsapp.data.repo.auth.UserPref;
import com.belnolia.smsapp.data.repo.fee.Fee;
import com.belnolia.smsapp.data.repo.student.Student;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeViewModel_Factory implements Factory<FeeViewModel> {
  /**
   * Kept for the factory's lifetime. Each provider is asked once per get() call.
   */
  private final Provider<Fee> repoFeeProvider;

  private final Provider<Student> studentRepoProvider;

  private final Provider<UserPref> prefrepositoryProvider;

  public FeeViewModel_Factory(Provider<Fee> repoFeeProvider, Provider<Student> studentRepoProvider,
      Provider<UserPref> prefrepositoryProvider) {
    this.repoFeeProvider = repoFeeProvider;
    this.studentRepoProvider = studentRepoProvider;
    this.prefrepositoryProvider = prefrepositoryProvider;
  }

  @Override
  public FeeViewModel get() {
    // A provider that yields a new object per call gives each view model its own repository. A
    // singleton-scoped provider gives all of them a shared one.
    return newInstance(repoFeeProvider.get(), studentRepoProvider.get(), prefrepositoryProvider.get());
  }

  public static FeeViewModel_Factory create(Provider<Fee> repoFeeProvider,
      Provider<Student> studentRepoProvider, Provider<UserPref> prefrepositoryProvider) {
    return new FeeViewModel_Factory(repoFeeProvider, studentRepoProvider, prefrepositoryProvider);
  }

  /**
   * Builds a FeeViewModel from plain values, without providers. Its parameter order must match the
   * FeeViewModel constructor.
   */
  public static FeeViewModel newInstance(Fee repoFee, Student studentRepo, UserPref prefrepository) {
    return new FeeViewModel(repoFee, studentRepo, prefrepository);
  }
}

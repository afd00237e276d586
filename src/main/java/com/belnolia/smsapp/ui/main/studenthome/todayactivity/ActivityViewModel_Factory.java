/*
 * Supplies ActivityViewModel objects to Dagger. The constructor takes no dependencies, so create
 * returns one shared factory and each get builds a new view model.
 */
package com.belnolia.smsapp.ui.main.studenthome.todayactivity;

import dagger.internal.Factory;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  @Override
  public ActivityViewModel get() {
    return newInstance();
  }

  public static ActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityViewModel newInstance() {
    return new ActivityViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Java creates the holder's instance only when create first reads INSTANCE.
     */
    private static final ActivityViewModel_Factory INSTANCE = new ActivityViewModel_Factory();
  }
}

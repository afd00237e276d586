/*
 * Registers GalleryViewModel with Hilt through two Dagger modules. BindsModule adds the instance
 * to a multibound map of ViewModel, keyed by the class's fully qualified name. KeyModule
 * contributes that same name to a multibound set of strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryViewModel_HiltModules {
  private GalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel")
    public abstract ViewModel binds(GalleryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the @StringKey on BindsModule.binds, so the key set and the map agree
      // on this view model.
      return "com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel";
    }
  }
}

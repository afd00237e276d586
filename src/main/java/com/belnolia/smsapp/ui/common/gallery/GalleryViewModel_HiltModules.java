/*
 * Registers GalleryViewModel for Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a string set, and BindsModule maps that same name to the injected
 * GalleryViewModel as a ViewModel.
 */
package com.belnolia.smsapp.ui.common.gallery;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belnolia.smsapp.ui.common.gallery.GalleryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key duplicates KeyModule's literal. Renaming or moving the class needs both strings
     * changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.belnolia.smsapp.ui.common.gallery.GalleryViewModel")
    public abstract ViewModel binds(GalleryViewModel viewModel);
  }
}

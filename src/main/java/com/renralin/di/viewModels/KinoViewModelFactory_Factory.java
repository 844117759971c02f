/*
 * Supplies KinoViewModelFactory objects to the dependency graph from a provider of a map that
 * links each ViewModel class to a provider of that ViewModel. create builds this factory, and get
 * reads the map and hands it to newInstance.
 */
package com.renralin.di.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class KinoViewModelFactory_Factory implements Factory<KinoViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public KinoViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public KinoViewModelFactory get() {
    // Reads the map again on every call and constructs a fresh factory each time.
    return newInstance(creatorsProvider.get());
  }

  public static KinoViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new KinoViewModelFactory_Factory(creatorsProvider);
  }

  public static KinoViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new KinoViewModelFactory(creators);
  }
}

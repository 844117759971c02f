/*
 * Fills ten dependencies of a MainActivity: the Android injector inherited from
 * DaggerAppCompatActivity, a second dispatching injector typed for fragments, and eight helpers
 * and collaborators such as the view model factory, navigation controller and cookie jar. create
 * and the constructor keep the ten providers in one fixed parameter order. injectMembers reads
 * each provider once and assigns the result through one static setter per field. The setters write
 * the activity's fields directly, so none of those fields can be private.
 */
package com.renralin.mvvm.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renralin.NavigationController;
import com.renralin.di.common.NetworkModule;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Separate from androidInjectorProvider: this one is typed for Fragment instances and ends up in
   * the activity's own dispatchingAndroidInjector field rather than the inherited one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<PureHelper> pureHelperProvider;

  /**
   * MyCookieJar is a type nested in NetworkModule; the activity receives whatever instance this
   * provider returns.
   */
  private final Provider<NetworkModule.MyCookieJar> cookieJarProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<NetworkModule.MyCookieJar> cookieJarProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Static entry point that forwards the ten providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<NetworkModule.MyCookieJar> cookieJarProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, dispatchingAndroidInjectorProvider, remoteConfigHelperProvider, viewModelFactoryProvider, sharedPreferencesHelperProvider, navigationControllerProvider, pureHelperProvider, cookieJarProvider, permissionHelperProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Sets the field inherited from DaggerAppCompatActivity before the activity's own fields. The
    // remaining nine follow in declaration order, each provider read exactly once per call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // If any get() throws, injection stops and every field after it keeps whatever it held before.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectPureHelper(instance, pureHelperProvider.get());
    injectCookieJar(instance, cookieJarProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
  }

  /**
   * Each setter below is public and static, so a single field can be assigned without building the
   * whole injector or calling the other nine providers.
   */
  public static void injectDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Targets the activity's own field, distinct from the androidInjector field set through
    // DaggerAppCompatActivity_MembersInjector.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectRemoteConfigHelper(MainActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Receives the same ViewModelProvider.Factory type that FullscreenVideoActivity gets, from its
    // own provider.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesHelper(MainActivity instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectNavigationController(MainActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPureHelper(MainActivity instance, PureHelper pureHelper) {
    instance.pureHelper = pureHelper;
  }

  public static void injectCookieJar(MainActivity instance,
      NetworkModule.MyCookieJar cookieJar) {
    // Assigns whatever object the cookie jar provider returned; no copy is made here.
    instance.cookieJar = cookieJar;
  }

  public static void injectPermissionHelper(MainActivity instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectNetworkHelper(MainActivity instance, NetworkHelper networkHelper) {
    // Last step of injectMembers; once it returns, all ten fields have been assigned, provided no
    // provider threw.
    instance.networkHelper = networkHelper;
  }
}

/*
 * Supplies a PermissionHelper that AppModule builds from four inputs: the Application, a
 * SharedPreferencesHelper, a RemoteConfigHelper and a PostBodyUseCase. The constructor and create
 * only store the providers. get() resolves all four on each call and hands them to the static
 * method, which calls the module and rejects a null result. The factory keeps no instance, so each
 * get() yields whatever the module returns for that call.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.PostBodyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory implements Factory<PermissionHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<PostBodyUseCase> postBodyUseCaseProvider;

  public AppModule_ProvidePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PostBodyUseCase> postBodyUseCaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.postBodyUseCaseProvider = postBodyUseCaseProvider;
  }

  /**
   * Providers are called in the order of the module's parameters; an exception from any of them
   * stops the call before the module is reached.
   */
  @Override
  public PermissionHelper get() {
    return providePermissionHelper$4_10_353_auroraAuroraProdWithLibsRelease(module, applicationProvider.get(), sharedPreferencesHelperProvider.get(), remoteConfigHelperProvider.get(), postBodyUseCaseProvider.get());
  }

  /**
   * All four providers must be non-null, since get() calls each one without checking.
   */
  public static AppModule_ProvidePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<PostBodyUseCase> postBodyUseCaseProvider) {
    return new AppModule_ProvidePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory(module, applicationProvider, sharedPreferencesHelperProvider, remoteConfigHelperProvider, postBodyUseCaseProvider);
  }

  /**
   * Passes the four values through unchanged and fails fast on a null from the module.
   */
  public static PermissionHelper providePermissionHelper$4_10_353_auroraAuroraProdWithLibsRelease(
      AppModule instance, Application application,
      SharedPreferencesHelper sharedPreferencesHelper,
      RemoteConfigHelper remoteConfigHelper, PostBodyUseCase postBodyUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionHelper$4_10_353_auroraAuroraProdWithLibsRelease(application, sharedPreferencesHelper, remoteConfigHelper, postBodyUseCase));
  }
}

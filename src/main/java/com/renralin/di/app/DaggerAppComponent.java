/*
 * Wires the app's object graph with Dagger. A root component keeps one lazily built instance of
 * each shared helper, of Gson, of the HTTP and Retrofit stack and of the two API interfaces. It
 * hands out a subcomponent per activity, and the MainActivity subcomponent hands out one per
 * fragment. An inject call finds a subcomponent factory by the class of the object being injected,
 * creates a subcomponent for that one instance, and fills the object's fields from the root's
 * singletons and the subcomponent's own providers. Fragment subcomponents read everything through
 * their parent MainActivity subcomponent, so an activity and its fragments share one
 * NavigationController. Providers must be assigned in dependency order inside each initialize
 * method, and the root must be built with an Application before any inject call.
 */
package com.renralin.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.renralin.RenraLin;
import com.renralin.RenraLin_MembersInjector;
import com.renralin.NavigationController;
import com.renralin.api.MarsApi;
import com.renralin.api.SuperApi;
import com.renralin.di.common.ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.common.ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.common.ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.common.NetworkModule;
import com.renralin.di.common.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.renralin.di.common.NetworkModule_ProvideLiveDataCallAdapterFactoryFactory;
import com.renralin.di.common.NetworkModule_ProvideMarsApiFactory;
import com.renralin.di.common.NetworkModule_ProvideMyCookieJarFactory;
import com.renralin.di.common.NetworkModule_ProvideOkHttpClientFactory;
import com.renralin.di.common.NetworkModule_ProvideRetrofitFactory;
import com.renralin.di.common.NetworkModule_ProvideScalarsConverterFactoryFactory;
import com.renralin.di.common.NetworkModule_ProvideSuperApiFactory;
import com.renralin.di.main.MainActivityModule;
import com.renralin.di.main.MainActivityModule_GetNCFactory;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.main.MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease;
import com.renralin.di.viewModels.KinoViewModelFactory;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.mappers.Mapper;
import com.renralin.mvvm.fullscreenvideo.FullscreenActivityViewModel;
import com.renralin.mvvm.fullscreenvideo.FullscreenActivityViewModel_Factory;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity_MembersInjector;
import com.renralin.mvvm.main.DevSettingsActivity;
import com.renralin.mvvm.main.DevSettingsActivity_MembersInjector;
import com.renralin.mvvm.main.MainActivity;
import com.renralin.mvvm.main.MainActivity_MembersInjector;
import com.renralin.mvvm.main.MainViewModel;
import com.renralin.mvvm.main.MainViewModel_Factory;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;
import com.renralin.mvvm.main.custom.CustomFragment;
import com.renralin.mvvm.main.custom.CustomFragment_MembersInjector;
import com.renralin.mvvm.main.custom.CustomPageFragment;
import com.renralin.mvvm.main.custom.CustomViewModel;
import com.renralin.mvvm.main.custom.CustomViewModel_Factory;
import com.renralin.mvvm.main.custom_dialog.CustomFragmentDialog_MembersInjector;
import com.renralin.mvvm.main.custom_dialog.CustomPageFragmentDialog;
import com.renralin.mvvm.main.dialog.KinoDialogFragment;
import com.renralin.mvvm.main.dialog.KinoDialogViewModel;
import com.renralin.mvvm.main.dialog.KinoDialogViewModel_Factory;
import com.renralin.mvvm.main.rearfront.RearFrontFragment;
import com.renralin.mvvm.main.rearfront.RearFrontViewModel;
import com.renralin.mvvm.main.rearfront.RearFrontViewModel_Factory;
import com.renralin.mvvm.main.splash.SplashFragment;
import com.renralin.mvvm.main.splash.SplashFragment_MembersInjector;
import com.renralin.mvvm.main.tabs.TabsFragment_MembersInjector;
import com.renralin.mvvm.main.tabs.TabsLifecycleFragment;
import com.renralin.mvvm.main.tabs.TabsViewModel;
import com.renralin.mvvm.main.tabs.TabsViewModel_Factory;
import com.renralin.repositories.MarsRepo;
import com.renralin.repositories.MarsRepo_Factory;
import com.renralin.repositories.SuperRepo;
import com.renralin.repositories.SuperRepo_Factory;
import com.renralin.service.AppFirebaseMessagingService;
import com.renralin.service.AppFirebaseMessagingService_MembersInjector;
import com.renralin.usecases.GetAppRoute;
import com.renralin.usecases.GetAppRoute_Factory;
import com.renralin.usecases.GetComplexUrl;
import com.renralin.usecases.GetComplexUrl_Factory;
import com.renralin.usecases.GetDataAfterDeepUseCase;
import com.renralin.usecases.GetDataAfterDeepUseCase_Factory;
import com.renralin.usecases.GetDataForTabsUseCase;
import com.renralin.usecases.GetDataForTabsUseCase_Factory;
import com.renralin.usecases.GetDataUseCase;
import com.renralin.usecases.GetDataUseCase_Factory;
import com.renralin.usecases.GetFcmTokenUseCase;
import com.renralin.usecases.GetFcmTokenUseCase_Factory;
import com.renralin.usecases.GetMarsAppConfigUseCase;
import com.renralin.usecases.GetStringDataUseCase;
import com.renralin.usecases.GetStringDataUseCase_Factory;
import com.renralin.usecases.PostBodyUseCase;
import com.renralin.usecases.PostBodyUseCase_Factory;
import com.renralin.usecases.PostComplexUrl;
import com.renralin.usecases.PostComplexUrl_Factory;
import com.renralin.usecases.PostDataEmptyUseCase;
import com.renralin.usecases.PostDataEmptyUseCase_Factory;
import com.renralin.util.LiveDataCallAdapterFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the nested factory, subcomponent and builder classes for the whole graph. Its only public
 * entry is builder(), and every component or subcomponent it produces is one of the private nested
 * types.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Private with no body, so callers cannot create a holder and must go through builder().
   */
  private DaggerAppComponent() {}

  /**
   * Each call returns a separate Builder. Each component that builder makes has its own AppModule,
   * NetworkModule and scoped providers, so building twice yields two unrelated graphs, each with
   * its own Gson, OkHttpClient and helpers.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Injects one TabsLifecycleFragment living under a MainActivity subcomponent. It keeps
   * references to both parents and pulls every dependency through them at inject time, so the
   * fragment receives the NavigationController scoped to its activity and the helpers scoped to
   * the root.
   */
  private static final class TabsLifecycleFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent {
    private final TabsLifecycleFragmentSubcomponentImpl tabsLifecycleFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private TabsLifecycleFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        TabsLifecycleFragment tabsLifecycleFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(TabsLifecycleFragment fragment) {
      injectTabsLifecycleFragment(fragment);
    }

    /**
     * Sets five fields. The Android injector and the KinoViewModelFactory are built fresh for this
     * call. RemoteConfigHelper, SharedPreferencesHelper and NavigationController come from
     * DoubleCheck providers, so they are the same objects MainActivity and its other fragments
     * already hold.
     */
    private TabsLifecycleFragment injectTabsLifecycleFragment(TabsLifecycleFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      TabsFragment_MembersInjector.injectRemoteConfigHelper(instance, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      TabsFragment_MembersInjector.injectSharedPreferencesHelper(instance, appComponentImpl.provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      TabsFragment_MembersInjector.injectNavigationController(instance, mainActivitySubcomponentImpl.getNCProvider.get());
      return instance;
    }
  }

  /**
   * Factory stored under TabsLifecycleFragment.class in the MainActivity subcomponent's injector
   * map. It captures both parent components once, and each create call yields a new subcomponent
   * bound to those same parents.
   */
  private static final class TabsLifecycleFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private TabsLifecycleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent create(
        TabsLifecycleFragment fragment) {
      // A null fragment throws NullPointerException here, before a subcomponent is allocated.
      Preconditions.checkNotNull(fragment);
      return new TabsLifecycleFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects one SplashFragment under a MainActivity subcomponent, drawing its dependencies from
   * the parent activity subcomponent and the root in the same way as the tabs fragment.
   */
  private static final class SplashFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent {
    private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SplashFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SplashFragment splashFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * Fills the same five kinds of dependency as the tabs fragment, but sets the view model
     * factory through SplashFragment's own members injector rather than the base-fragment one.
     * Each helper comes from a scoped provider, so the splash screen and the activity see the same
     * helper objects.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SplashFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      SplashFragment_MembersInjector.injectRemoteConfigHelper(instance, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      SplashFragment_MembersInjector.injectSharedPreferencesHelper(instance, appComponentImpl.provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      SplashFragment_MembersInjector.injectNavigationController(instance, mainActivitySubcomponentImpl.getNCProvider.get());
      return instance;
    }
  }

  /**
   * Factory reached through the SplashFragment.class entry of the activity-level injector map.
   * Each create call binds a new subcomponent to the captured parents.
   */
  private static final class SplashFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SplashFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent create(
        SplashFragment fragment) {
      // Rejects a null fragment with NullPointerException before building the subcomponent.
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects one RearFrontFragment under a MainActivity subcomponent. Only the activity-level
   * dependencies are used, so the root reference is kept but not read during injection.
   */
  private static final class RearFrontFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent {
    private final RearFrontFragmentSubcomponentImpl rearFrontFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private RearFrontFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        RearFrontFragment rearFrontFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(RearFrontFragment fragment) {
      injectRearFrontFragment(fragment);
    }

    /**
     * Only the Android injector and the view model factory are set. The fragment's
     * NavigationController and NetworkHelper reach it, if at all, through RearFrontViewModel,
     * whose provider is built in the parent's initialize.
     */
    private RearFrontFragment injectRearFrontFragment(RearFrontFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for RearFrontFragment subcomponents. It is looked up by class in the map that
   * MainActivity and its fragments share.
   */
  private static final class RearFrontFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private RearFrontFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent create(
        RearFrontFragment fragment) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(fragment);
      return new RearFrontFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent created for one MainActivity instance. It owns the activity's scoped
   * NavigationController, the use case and ViewModel providers, and seven fragment factory
   * providers. Every fragment subcomponent made under it keeps a back reference and reads these
   * fields at inject time, so the constructor must finish initialize before any fragment is
   * injected.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * This and the six fragment factory providers below return a new factory object on each get().
     * The factories only hold the two parent references, so the objects are cheap, and no state
     * lives in them.
     */
    private Provider<MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent.Factory> customFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent.Factory> kinoDialogFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent.Factory> customPageFragmentDialogSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent.Factory> rearFrontFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent.Factory> customPageFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent.Factory> tabsLifecycleFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the activity passed to create so that module factories can take it as a Provider.
     * Every get() returns that same activity reference.
     */
    private Provider<MainActivity> activityProvider;

    /**
     * Scoped to this subcomponent by DoubleCheck. The first get() runs the module method with the
     * activity, the RenraLin provider and the RemoteConfigHelper provider, and every later get()
     * returns that one NavigationController. Two MainActivity instances have two subcomponents and
     * so two controllers.
     */
    private Provider<NavigationController> getNCProvider;

    /**
     * Use case providers are not wrapped in DoubleCheck. Each get() builds a new use case and,
     * through the root's repository providers, a new repository around the one shared API
     * instance.
     */
    private Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider;

    private Provider<GetAppRoute> getAppRouteProvider;

    private Provider<GetComplexUrl> getComplexUrlProvider;

    private Provider<PostComplexUrl> postComplexUrlProvider;

    private Provider<GetStringDataUseCase> getStringDataUseCaseProvider;

    /**
     * ViewModel providers are unscoped as well. Each get() builds a new ViewModel with fresh use
     * cases, while the NavigationController and helpers passed into it are the shared scoped
     * objects.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<GetDataUseCase> getDataUseCaseProvider;

    private Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider;

    private Provider<GetDataAfterDeepUseCase> getDataAfterDeepUseCaseProvider;

    private Provider<CustomViewModel> customViewModelProvider;

    private Provider<KinoDialogViewModel> kinoDialogViewModelProvider;

    private Provider<RearFrontViewModel> rearFrontViewModelProvider;

    /**
     * Stores the root first, because initialize reads the root's provider fields while building
     * the use case and ViewModel providers.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivityModule mainActivityModule, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(mainActivityModule, mainActivity);

    }

    /**
     * Maps each injectable class to the provider of its subcomponent factory for everything
     * reachable from this activity. That is the root's three activity classes plus the seven
     * fragment classes held here, ten entries in all, matching the expected size. A duplicate key
     * would make build() throw IllegalArgumentException. The map is rebuilt on every call, but its
     * values are the same provider objects each time.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider).put(FullscreenVideoActivity.class, (Provider) appComponentImpl.fullscreenVideoActivitySubcomponentFactoryProvider).put(DevSettingsActivity.class, (Provider) appComponentImpl.devSettingsActivitySubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).put(CustomFragment.class, (Provider) customFragmentSubcomponentFactoryProvider).put(KinoDialogFragment.class, (Provider) kinoDialogFragmentSubcomponentFactoryProvider).put(CustomPageFragmentDialog.class, (Provider) customPageFragmentDialogSubcomponentFactoryProvider).put(RearFrontFragment.class, (Provider) rearFrontFragmentSubcomponentFactoryProvider).put(CustomPageFragment.class, (Provider) customPageFragmentSubcomponentFactoryProvider).put(TabsLifecycleFragment.class, (Provider) tabsLifecycleFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call builds a new dispatching injector from the ten-entry class map and an empty
     * string-keyed map. MainActivity and each fragment under it receive one as their Android
     * injector, so lookups made through any of them can reach every one of the ten classes.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Same map and empty string map as the Object version, typed for Fragment. MainActivity
     * receives both kinds, one through its Dagger base class and one through its own field.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Five ViewModel classes keyed to their providers. TabsViewModel's factory takes no
     * dependencies, so it is created inline here rather than held in a field. ImmutableMap.of
     * throws IllegalArgumentException on a duplicate key when this runs.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, CustomViewModel.class, (Provider) customViewModelProvider, KinoDialogViewModel.class, (Provider) kinoDialogViewModelProvider, RearFrontViewModel.class, (Provider) rearFrontViewModelProvider, TabsViewModel.class, (Provider) TabsViewModel_Factory.create());
    }

    /**
     * Returns a new KinoViewModelFactory over a newly built map on every call. With one activity
     * and three fragments injected, four factories exist, but all four read the same provider
     * fields, so any ViewModel built through them receives the same NavigationController.
     */
    private KinoViewModelFactory kinoViewModelFactory() {
      return new KinoViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns providers in dependency order. The fragment factory providers only capture the two
     * components, so they can come first. getNCProvider must follow activityProvider, and each use
     * case and ViewModel provider must follow every provider it passes on, because create receives
     * whatever the field holds at that moment.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModule,
        final MainActivity mainActivity) {
      // Anonymous provider rather than a constant so each lookup gets a new factory. The factory
      // captures this subcomponent, giving the splash fragment access to this activity's
      // NavigationController.
      this.splashFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeSplashFragment$4_10_353_auroraAuroraProdWithLibsRelease.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      this.customFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent.Factory get() {
          return new CustomFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      this.kinoDialogFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent.Factory get() {
          return new KinoDialogFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      this.customPageFragmentDialogSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent.Factory get(
            ) {
          return new CustomPageFragmentDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      this.rearFrontFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeRearFrontFragment$4_10_353_auroraAuroraProdWithLibsRelease.RearFrontFragmentSubcomponent.Factory get(
            ) {
          return new RearFrontFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      this.customPageFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent.Factory get() {
          return new CustomPageFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      this.tabsLifecycleFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeTabsLifecycleFragment$4_10_353_auroraAuroraProdWithLibsRelease.TabsLifecycleFragmentSubcomponent.Factory get(
            ) {
          return new TabsLifecycleFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      }
      ;
      // Must be set before getNCProvider, which takes it as an argument.
      this.activityProvider = InstanceFactory.create(mainActivity);
      // DoubleCheck defers the module call to the first get(). That first call happens while
      // injecting the activity or one of its fragments, whichever comes first, and from then on
      // every caller shares the result.
      this.getNCProvider = DoubleCheck.provider(MainActivityModule_GetNCFactory.create(mainActivityModule, activityProvider, appComponentImpl.provideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseProvider, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      // Four use cases are built over the root's unscoped SuperRepo provider, so a single
      // MainViewModel holds four different SuperRepo objects that all wrap the one scoped
      // SuperApi.
      this.postDataEmptyUseCaseProvider = PostDataEmptyUseCase_Factory.create(appComponentImpl.superRepoProvider);
      this.getAppRouteProvider = GetAppRoute_Factory.create(appComponentImpl.superRepoProvider);
      this.getComplexUrlProvider = GetComplexUrl_Factory.create(appComponentImpl.superRepoProvider);
      this.postComplexUrlProvider = PostComplexUrl_Factory.create(appComponentImpl.superRepoProvider);
      // Uses the MarsRepo provider, the same repository type GetMarsAppConfigUseCase and
      // PostBodyUseCase sit on in the root.
      this.getStringDataUseCaseProvider = GetStringDataUseCase_Factory.create(appComponentImpl.marsRepoProvider);
      // Takes nine providers. PostBodyUseCase and GetFcmTokenUseCase come from the root but are
      // unscoped, so each MainViewModel still gets its own instances of them.
      this.mainViewModelProvider = MainViewModel_Factory.create(getNCProvider, appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, postDataEmptyUseCaseProvider, appComponentImpl.postBodyUseCaseProvider, appComponentImpl.getFcmTokenUseCaseProvider, getAppRouteProvider, getComplexUrlProvider, postComplexUrlProvider, getStringDataUseCaseProvider);
      // Needs NetworkHelper, SuperRepo and the scoped Gson, so it must follow the root's
      // initialize, which the constructor order guarantees.
      this.getDataUseCaseProvider = GetDataUseCase_Factory.create(appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, appComponentImpl.superRepoProvider, appComponentImpl.provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider);
      this.getDataForTabsUseCaseProvider = GetDataForTabsUseCase_Factory.create(appComponentImpl.superRepoProvider);
      this.getDataAfterDeepUseCaseProvider = GetDataAfterDeepUseCase_Factory.create(appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, appComponentImpl.superRepoProvider);
      // Takes ten providers, including the three data use cases just assigned and
      // getStringDataUseCaseProvider, which MainViewModel also takes. Both providers are unscoped,
      // so the two ViewModels get separate GetStringDataUseCase objects.
      this.customViewModelProvider = CustomViewModel_Factory.create(appComponentImpl.providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, getNCProvider, appComponentImpl.provideMapper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, appComponentImpl.provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider, getDataUseCaseProvider, getDataForTabsUseCaseProvider, getDataAfterDeepUseCaseProvider, getStringDataUseCaseProvider);
      // Dialog and rear-front ViewModels depend only on the activity's NavigationController and
      // the root's NetworkHelper.
      this.kinoDialogViewModelProvider = KinoDialogViewModel_Factory.create(getNCProvider, appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider);
      this.rearFrontViewModelProvider = RearFrontViewModel_Factory.create(getNCProvider, appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets ten fields on the activity. Any scoped root provider whose get() runs here for the
     * first time builds its helper at that point. The cookie jar set here is the same scoped
     * object whose provider is handed to the OkHttpClient factory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The Dagger base class receives the ten-entry injector, which fragments of this activity
      // use when they inject themselves.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A second, Fragment-typed injector built from the same map for MainActivity's own field.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectRemoteConfigHelper(instance, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, kinoViewModelFactory());
      MainActivity_MembersInjector.injectSharedPreferencesHelper(instance, appComponentImpl.provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      // The first get() here, or in an earlier fragment, creates the NavigationController that
      // every fragment of this activity later receives.
      MainActivity_MembersInjector.injectNavigationController(instance, getNCProvider.get());
      MainActivity_MembersInjector.injectPureHelper(instance, appComponentImpl.providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      MainActivity_MembersInjector.injectCookieJar(instance, appComponentImpl.provideMyCookieJarProvider.get());
      MainActivity_MembersInjector.injectPermissionHelper(instance, appComponentImpl.providePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      MainActivity_MembersInjector.injectNetworkHelper(instance, appComponentImpl.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Returned by the root's provider on each get(). Each create call makes a new MainActivityModule
   * and a new subcomponent, so every MainActivity instance starts with its own scoped objects.
   */
  private static final class MainActivitySubcomponentFactory implements ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease.MainActivitySubcomponent create(
        MainActivity activity) {
      // A null activity throws NullPointerException before the module or subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(appComponentImpl, new MainActivityModule(), activity);
    }
  }

  /**
   * Injects one KinoDialogFragment under a MainActivity subcomponent, setting only the Android
   * injector and the view model factory.
   */
  private static final class KinoDialogFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent {
    private final KinoDialogFragmentSubcomponentImpl kinoDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private KinoDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        KinoDialogFragment kinoDialogFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(KinoDialogFragment fragment) {
      injectKinoDialogFragment(fragment);
    }

    /**
     * The view model factory maps KinoDialogViewModel to a provider that shares the activity's
     * NavigationController, so the dialog and its host activity act on one controller.
     */
    private KinoDialogFragment injectKinoDialogFragment(KinoDialogFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for dialog subcomponents, reached through the KinoDialogFragment.class entry of the
   * activity-level map.
   */
  private static final class KinoDialogFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private KinoDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeKinoDialogFragment$4_10_353_auroraAuroraProdWithLibsRelease.KinoDialogFragmentSubcomponent create(
        KinoDialogFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new KinoDialogFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for one FullscreenVideoActivity. It owns only the FullscreenActivityViewModel
   * provider and registers no fragment factories of its own.
   */
  private static final class FullscreenVideoActivitySubcomponentImpl implements ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease.FullscreenVideoActivitySubcomponent {
    private final FullscreenVideoActivitySubcomponentImpl fullscreenVideoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Unscoped: each get() builds a new ViewModel around the root's scoped PureHelper.
     */
    private Provider<FullscreenActivityViewModel> fullscreenActivityViewModelProvider;

    private FullscreenVideoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FullscreenVideoActivity fullscreenVideoActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(fullscreenVideoActivity);

    }

    /**
     * One-entry map, so the factory built from it can resolve only FullscreenActivityViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FullscreenActivityViewModel.class, (Provider) fullscreenActivityViewModelProvider);
    }

    /**
     * Builds a new factory over a new single-entry map on each call.
     */
    private KinoViewModelFactory kinoViewModelFactory() {
      return new KinoViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullscreenVideoActivity fullscreenVideoActivity) {
      // PureHelper is the only dependency, and it is already assigned because the root finishes
      // initialize before this subcomponent can exist.
      this.fullscreenActivityViewModelProvider = FullscreenActivityViewModel_Factory.create(appComponentImpl.providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider);
    }

    @Override
    public void inject(FullscreenVideoActivity activity) {
      injectFullscreenVideoActivity(activity);
    }

    /**
     * The Android injector comes from the root, whose map holds only the three activity classes,
     * so it has no factory for any fragment class.
     */
    private FullscreenVideoActivity injectFullscreenVideoActivity(FullscreenVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      FullscreenVideoActivity_MembersInjector.injectViewModelFactory(instance, kinoViewModelFactory());
      return instance;
    }
  }

  /**
   * Root-level factory for FullscreenVideoActivity subcomponents. It needs no module because the
   * subcomponent's only provider uses root bindings.
   */
  private static final class FullscreenVideoActivitySubcomponentFactory implements ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease.FullscreenVideoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FullscreenVideoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease.FullscreenVideoActivitySubcomponent create(
        FullscreenVideoActivity activity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new FullscreenVideoActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one DevSettingsActivity. It has no providers of its own and reads everything
   * from the root.
   */
  private static final class DevSettingsActivitySubcomponentImpl implements ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease.DevSettingsActivitySubcomponent {
    private final DevSettingsActivitySubcomponentImpl devSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DevSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DevSettingsActivity devSettingsActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(DevSettingsActivity activity) {
      injectDevSettingsActivity(activity);
    }

    /**
     * Two fields: the root-level Android injector, which covers activity classes only, and the
     * scoped SharedPreferencesHelper shared with the application.
     */
    private DevSettingsActivity injectDevSettingsActivity(DevSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DevSettingsActivity_MembersInjector.injectSharedPreferencesHelper(instance, appComponentImpl.provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Root-level factory for DevSettingsActivity subcomponents.
   */
  private static final class DevSettingsActivitySubcomponentFactory implements ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease.DevSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DevSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease.DevSettingsActivitySubcomponent create(
        DevSettingsActivity activity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new DevSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects one CustomPageFragment under a MainActivity subcomponent, using the same members
   * injector helpers as CustomFragment.
   */
  private static final class CustomPageFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent {
    private final CustomPageFragmentSubcomponentImpl customPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CustomPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CustomPageFragment customPageFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(CustomPageFragment fragment) {
      injectCustomPageFragment(fragment);
    }

    /**
     * Sets four fields. The Mapper and RemoteConfigHelper are scoped root objects, so every custom
     * page shares one Mapper, which was built with the screen width cached on its first use.
     */
    private CustomPageFragment injectCustomPageFragment(CustomPageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      CustomFragment_MembersInjector.injectMapper(instance, appComponentImpl.provideMapper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      CustomFragment_MembersInjector.injectRemoteConfigHelper(instance, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Factory reached through the CustomPageFragment.class entry of the activity-level map.
   */
  private static final class CustomPageFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CustomPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeCustomPageFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentSubcomponent create(
        CustomPageFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new CustomPageFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injects one CustomPageFragmentDialog under a MainActivity subcomponent, taking the same kinds
   * of dependency as the custom fragments.
   */
  private static final class CustomPageFragmentDialogSubcomponentImpl implements MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent {
    private final CustomPageFragmentDialogSubcomponentImpl customPageFragmentDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CustomPageFragmentDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CustomPageFragmentDialog customPageFragmentDialog) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(CustomPageFragmentDialog dialog) {
      injectCustomPageFragmentDialog(dialog);
    }

    /**
     * Uses the dialog's own members injector for the Mapper and RemoteConfigHelper, but still sets
     * the view model factory through the base fragment injector.
     */
    private CustomPageFragmentDialog injectCustomPageFragmentDialog(
        CustomPageFragmentDialog instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      CustomFragmentDialog_MembersInjector.injectMapper(instance, appComponentImpl.provideMapper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      CustomFragmentDialog_MembersInjector.injectRemoteConfigHelper(instance, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Factory reached through the CustomPageFragmentDialog.class entry of the activity-level map.
   */
  private static final class CustomPageFragmentDialogSubcomponentFactory implements MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CustomPageFragmentDialogSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeCustomPageFragmentDialog$4_10_353_auroraAuroraProdWithLibsRelease.CustomPageFragmentDialogSubcomponent create(
        CustomPageFragmentDialog dialog) {
      // Rejects a null dialog with NullPointerException.
      Preconditions.checkNotNull(dialog);
      return new CustomPageFragmentDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, dialog);
    }
  }

  /**
   * Injects one CustomFragment under a MainActivity subcomponent.
   */
  private static final class CustomFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent {
    private final CustomFragmentSubcomponentImpl customFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CustomFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CustomFragment customFragment) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(CustomFragment fragment) {
      injectCustomFragment(fragment);
    }

    /**
     * Sets the same four fields as CustomPageFragment, in the same order. The view model factory
     * can build CustomViewModel, which carries this activity's NavigationController.
     */
    private CustomFragment injectCustomFragment(CustomFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.kinoViewModelFactory());
      CustomFragment_MembersInjector.injectMapper(instance, appComponentImpl.provideMapper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      CustomFragment_MembersInjector.injectRemoteConfigHelper(instance, appComponentImpl.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Factory reached through the CustomFragment.class entry of the activity-level map.
   */
  private static final class CustomFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CustomFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainFragmentBuildersModule_ContributeCustomFragment$4_10_353_auroraAuroraProdWithLibsRelease.CustomFragmentSubcomponent create(
        CustomFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new CustomFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Collects the one required input, the Application, before the root component can be created.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * A null app throws NullPointerException here rather than failing later inside a module. A
     * second call replaces the stored value.
     */
    @Override
    public Builder application(Application app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    /**
     * Throws IllegalStateException if application(...) was never called. Otherwise it creates new
     * AppModule and NetworkModule objects, so no module state carries over between builds.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(new AppModule(), new NetworkModule(), application);
    }
  }

  /**
   * Root component. It holds the app-wide scoped providers, the unscoped repository and use case
   * providers shared by activity subcomponents, and the three activity factory providers.
   * Subcomponents keep a reference to it and read its fields, so it must outlive them.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each of the three activity factory providers returns a new factory on every get(), and they
     * are the only entries in the root injector map.
     */
    private Provider<ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease.FullscreenVideoActivitySubcomponent.Factory> fullscreenVideoActivitySubcomponentFactoryProvider;

    private Provider<ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease.DevSettingsActivitySubcomponent.Factory> devSettingsActivitySubcomponentFactoryProvider;

    /**
     * Every module factory that needs the Application or a Context derived from it takes this
     * provider. Its get() always returns the instance given to the builder.
     */
    private Provider<Application> applicationProvider;

    private Provider<SharedPreferences> provideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<SharedPreferencesHelper> provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<RemoteConfigHelper> provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<PureHelper> providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<NetworkHelper> provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    /**
     * Built from the scoped Gson provider, which is also passed to the SharedPreferencesHelper,
     * GetDataUseCase and Mapper factories.
     */
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<ScalarsConverterFactory> provideScalarsConverterFactoryProvider;

    private Provider<LiveDataCallAdapterFactory> provideLiveDataCallAdapterFactoryProvider;

    /**
     * Scoped; the same provider feeds the OkHttpClient factory and MainActivity's cookieJar field.
     */
    private Provider<NetworkModule.MyCookieJar> provideMyCookieJarProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<MarsApi> provideMarsApiProvider;

    /**
     * Unscoped: each get() makes a new MarsRepo around the single scoped MarsApi.
     */
    private Provider<MarsRepo> marsRepoProvider;

    private Provider<PostBodyUseCase> postBodyUseCaseProvider;

    private Provider<SuperApi> provideSuperApiProvider;

    /**
     * Unscoped, so the module method runs with the Application on every get(). The only user shown
     * is the NavigationController factory.
     */
    private Provider<RenraLin> provideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<Context> provideContext$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<Gson> provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    /**
     * Scoped: the width is computed once, on first get(), through the unscoped Context provider,
     * and is then reused by the scoped Mapper for the component's lifetime.
     */
    private Provider<Integer> provideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<Mapper> provideMapper$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    private Provider<SuperRepo> superRepoProvider;

    private Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider;

    private Provider<PermissionHelper> providePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider;

    /**
     * All wiring happens in initialize; no field is usable until it returns.
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule,
        Application applicationParam) {


      initialize(appModule, networkModule, applicationParam);

    }

    /**
     * Three activity classes only. An inject request for a fragment through an injector built from
     * this map finds no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider, FullscreenVideoActivity.class, (Provider) fullscreenVideoActivitySubcomponentFactoryProvider, DevSettingsActivity.class, (Provider) devSettingsActivitySubcomponentFactoryProvider);
    }

    /**
     * Each call builds a new injector over a new three-entry map and an empty string-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a MarsRepo directly instead of going through marsRepoProvider. Either way the
     * repository is new and the MarsApi inside it is the single scoped instance.
     */
    private MarsRepo marsRepo() {
      return new MarsRepo(provideMarsApiProvider.get());
    }

    /**
     * This is called once per injectRenraLin. Each injection gets its own use case and its own
     * MarsRepo.
     */
    private GetMarsAppConfigUseCase getMarsAppConfigUseCase() {
      return new GetMarsAppConfigUseCase(marsRepo());
    }

    /**
     * Same pattern for SuperRepo: a new repository wrapping the shared scoped SuperApi.
     */
    private SuperRepo superRepo() {
      return new SuperRepo(provideSuperApiProvider.get());
    }

    /**
     * Used only by the messaging service injection, so each service injection gets a new use case
     * over a new SuperRepo.
     */
    private GetFcmTokenUseCase getFcmTokenUseCase() {
      return new GetFcmTokenUseCase(superRepo());
    }

    /**
     * Creates the three activity factory providers first, because they capture only this
     * component, then the application provider that most module factories take, then the rest in
     * dependency order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final NetworkModule networkModule,
        final Application applicationParam) {
      // Anonymous provider returning a new factory per get(). The factory captures this component
      // so the MainActivity subcomponent can read root providers.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_CntributeMainActivity$4_10_353_auroraAuroraProdWithLibsRelease.MainActivitySubcomponent.Factory get(
            ) {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      }
      ;
      this.fullscreenVideoActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease.FullscreenVideoActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_CntributeFullscreenVideoActivity$4_10_353_auroraAuroraProdWithLibsRelease.FullscreenVideoActivitySubcomponent.Factory get(
            ) {
          return new FullscreenVideoActivitySubcomponentFactory(appComponentImpl);
        }
      }
      ;
      this.devSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease.DevSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_CntributeDevSettingsActivity$4_10_353_auroraAuroraProdWithLibsRelease.DevSettingsActivitySubcomponent.Factory get(
            ) {
          return new DevSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      }
      ;
      // Must precede every line below that passes the application provider to a factory.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Every provider wrapped in DoubleCheck.provider is a lazy singleton for this
      // AppComponentImpl: the module method runs on the first get() and later calls return that
      // same object. Providers assigned without DoubleCheck, such as marsRepoProvider,
      // superRepoProvider, the use cases, provideRenraLin and provideContext, build a new object on
      // every get(). Each factory create(...) reads the provider fields at the moment it runs, so
      // a field has to be assigned before any later line passes it on. Moving a line above its
      // dependency would hand a null provider to the factory.
      this.provideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, applicationProvider));
      // Placed before the SharedPreferencesHelper provider, whose factory takes the Gson provider.
      this.provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideGson$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule));
      // SharedPreferencesHelper sits at the base of most helpers. RemoteConfigHelper, PureHelper,
      // NetworkHelper, the cookie jar, the OkHttpClient and PermissionHelper all take its
      // provider, so it must be assigned before them.
      this.provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, provideSharedPreferences$4_10_353_auroraAuroraProdWithLibsReleaseProvider, provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      // RemoteConfigHelper depends on SharedPreferencesHelper and is in turn passed to PureHelper,
      // OkHttpClient, Retrofit, PermissionHelper and the NavigationController.
      this.provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, applicationProvider, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      this.providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvidePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      this.provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, applicationProvider, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      // The three Retrofit building blocks are independent of one another, but all must be set
      // before the Retrofit provider below.
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModule, provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      this.provideScalarsConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideScalarsConverterFactoryFactory.create(networkModule));
      this.provideLiveDataCallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideLiveDataCallAdapterFactoryFactory.create(networkModule, applicationProvider));
      this.provideMyCookieJarProvider = DoubleCheck.provider(NetworkModule_ProvideMyCookieJarFactory.create(networkModule, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      // Takes four providers, all assigned above. On its first get(), Dagger's factory resolves
      // each argument provider before running the module method, so this call can be what first
      // builds the cookie jar or a helper.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, applicationProvider, provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, provideMyCookieJarProvider));
      // The first get() on this provider, for example from MarsApi, builds the converter
      // factories, the call adapter factory and the OkHttpClient, each once. When SuperApi is
      // first requested later, it receives the same Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule, provideGsonConverterFactoryProvider, provideScalarsConverterFactoryProvider, provideLiveDataCallAdapterFactoryProvider, provideOkHttpClientProvider, provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      // Both API interfaces come from the one scoped Retrofit and are themselves scoped, so every
      // repository shares a single MarsApi and a single SuperApi.
      this.provideMarsApiProvider = DoubleCheck.provider(NetworkModule_ProvideMarsApiFactory.create(networkModule, provideRetrofitProvider));
      // MarsRepo and PostBodyUseCase must precede the PermissionHelper provider, which takes
      // postBodyUseCaseProvider.
      this.marsRepoProvider = MarsRepo_Factory.create(provideMarsApiProvider);
      this.postBodyUseCaseProvider = PostBodyUseCase_Factory.create(marsRepoProvider);
      // Assigned after postBodyUseCaseProvider, because it is one of the five providers this
      // factory receives.
      this.providePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvidePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, applicationProvider, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider, postBodyUseCaseProvider));
      this.provideSuperApiProvider = DoubleCheck.provider(NetworkModule_ProvideSuperApiFactory.create(networkModule, provideRetrofitProvider));
      // Unscoped, and read only by MainActivity subcomponents when they build their
      // NavigationController.
      this.provideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseProvider = AppModule_ProvideRenraLin$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, applicationProvider);
      // Assigned after the SuperApi provider so that SuperRepo_Factory receives a non-null
      // provider.
      this.superRepoProvider = SuperRepo_Factory.create(provideSuperApiProvider);
      this.getFcmTokenUseCaseProvider = GetFcmTokenUseCase_Factory.create(superRepoProvider);
      // Unscoped Context provider, but only read once, because its sole consumer here is the
      // scoped screen width.
      this.provideContext$4_10_353_auroraAuroraProdWithLibsReleaseProvider = AppModule_ProvideContext$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, applicationProvider);
      this.provideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, provideContext$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
      // Mapper combines the cached screen width, the application and the shared Gson. Being
      // scoped, it is built once and shared by every custom fragment and CustomViewModel.
      this.provideMapper$4_10_353_auroraAuroraProdWithLibsReleaseProvider = DoubleCheck.provider(AppModule_ProvideMapper$4_10_353_auroraAuroraProdWithLibsReleaseFactory.create(appModule, provideScreenWidth$4_10_353_auroraAuroraProdWithLibsReleaseProvider, applicationProvider, provideGson$4_10_353_auroraAuroraProdWithLibsReleaseProvider));
    }

    /**
     * Entry for a plain DaggerApplication. It only sets the Android injector.
     */
    @Override
    public void inject(DaggerApplication application) {
      injectDaggerApplication(application);
    }

    /**
     * Entry for RenraLin, which also receives the helper fields.
     */
    @Override
    public void inject(RenraLin app) {
      injectRenraLin(app);
    }

    /**
     * Entry for the messaging service, which has no activity parent and so is injected straight
     * from the root.
     */
    @Override
    public void inject(AppFirebaseMessagingService service) {
      injectAppFirebaseMessagingService(service);
    }

    /**
     * Uses the three-entry root injector, so activities started under this application can be
     * dispatched to their factories.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      // This path sets only the Android injector. injectRenraLin below also sets the same kind of
      // injector, along with the helper fields.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * If the application is the first thing injected, these get() calls are where
     * SharedPreferencesHelper, PureHelper, RemoteConfigHelper, NetworkHelper and PermissionHelper
     * are first built. Each helper's factory builds its own dependencies first, regardless of the
     * order of the lines here.
     */
    private RenraLin injectRenraLin(RenraLin instance) {
      // RenraLin receives the app-level injector, which maps activity classes only.
      RenraLin_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      RenraLin_MembersInjector.injectSharedPreferencesHelper(instance, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      RenraLin_MembersInjector.injectPureHelper(instance, providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      RenraLin_MembersInjector.injectRemoteConfigHelper(instance, provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      RenraLin_MembersInjector.injectNetworkHelper(instance, provideNetworkHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      RenraLin_MembersInjector.injectGetMarsAppConfigUseCase(instance, getMarsAppConfigUseCase());
      RenraLin_MembersInjector.injectPermissionnHelper(instance, providePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }

    /**
     * Sets no Android injector. The service receives the same scoped helpers the application
     * holds, plus a GetFcmTokenUseCase of its own.
     */
    private AppFirebaseMessagingService injectAppFirebaseMessagingService(
        AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectSharedPreferencesHelper(instance, provideSharedPreferencesHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectPureHelper(instance, providePureHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      // A new use case and SuperRepo for each service injection, both wrapping the shared scoped
      // SuperApi and so the shared Retrofit and OkHttpClient.
      AppFirebaseMessagingService_MembersInjector.injectGetFcmTokenUseCase(instance, getFcmTokenUseCase());
      AppFirebaseMessagingService_MembersInjector.injectRemoteConfigHelper(instance, provideRemoteConfigHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectPermissionHelper(instance, providePermissionHelper$4_10_353_auroraAuroraProdWithLibsReleaseProvider.get());
      return instance;
    }
  }
}

/*
 * Produces SearchUserViewModel objects from six stored javax.inject.Provider values, resolving all
 * of them on each get() call. The resolved dependencies reach the SearchUserViewModel constructor
 * through newInstance. The user-search dependency is GetPrompterUsersUseCase; the other five match
 * the movie-search factory, in the same order with DataSender first.
 */
package com.renralin.mvvm.main.search.user;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.usecases.GetPrompterUsersUseCase;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so it serves as a Provider<SearchUserViewModel> that returns
 * a new instance on each get().
 */
public final class SearchUserViewModel_Factory implements Factory<SearchUserViewModel> {
  /**
   * Providers are held instead of values, so each get() can obtain its dependencies afresh from
   * them.
   */
  private final Provider<DataSender> dataSenderProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GetPrompterUsersUseCase> getPrompterUsersUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public SearchUserViewModel_Factory(Provider<DataSender> dataSenderProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GetPrompterUsersUseCase> getPrompterUsersUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    // Only copies references; a null provider is not rejected here and fails later in get().
    this.dataSenderProvider = dataSenderProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.getPrompterUsersUseCaseProvider = getPrompterUsersUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public SearchUserViewModel get() {
    // Providers are evaluated left to right, and an exception from any one of them stops
    // construction before SearchUserViewModel is created.
    return newInstance(dataSenderProvider.get(), navigationControllerProvider.get(), networkHelperProvider.get(), mixpanelHelperProvider.get(), getPrompterUsersUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static SearchUserViewModel_Factory create(Provider<DataSender> dataSenderProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GetPrompterUsersUseCase> getPrompterUsersUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new SearchUserViewModel_Factory(dataSenderProvider, navigationControllerProvider, networkHelperProvider, mixpanelHelperProvider, getPrompterUsersUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Positional forwarding means getPrompterUsersUseCase must remain the fifth parameter to line up
   * with the SearchUserViewModel constructor.
   */
  public static SearchUserViewModel newInstance(DataSender dataSender,
      NavigationController navigationController, NetworkHelper networkHelper,
      MixpanelHelper mixpanelHelper, GetPrompterUsersUseCase getPrompterUsersUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new SearchUserViewModel(dataSender, navigationController, networkHelper, mixpanelHelper, getPrompterUsersUseCase, isPerformanceEnable);
  }
}

/*
 * Supplies SearchMovieViewModel objects by storing six javax.inject.Provider values and resolving
 * each of them on every get() call. The resolved values go through newInstance to the
 * SearchMovieViewModel constructor. The search-specific dependency is GetPrompterMoviesUseCase,
 * alongside DataSender, NavigationController, NetworkHelper, MixpanelHelper and
 * IsPerformanceEnable. Unlike the review and search factories, DataSender comes before
 * NavigationController in every signature here.
 */
package com.renralin.mvvm.main.search.movie;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.usecases.GetPrompterMoviesUseCase;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory makes this class usable as a
 * Provider<SearchMovieViewModel>.
 */
public final class SearchMovieViewModel_Factory implements Factory<SearchMovieViewModel> {
  /**
   * The field order follows the constructor's parameter order, with DataSender first.
   */
  private final Provider<DataSender> dataSenderProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GetPrompterMoviesUseCase> getPrompterMoviesUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public SearchMovieViewModel_Factory(Provider<DataSender> dataSenderProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GetPrompterMoviesUseCase> getPrompterMoviesUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    // Stores the providers as given, without null checks or resolving any of them.
    this.dataSenderProvider = dataSenderProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.getPrompterMoviesUseCaseProvider = getPrompterMoviesUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public SearchMovieViewModel get() {
    // Every call queries all six providers left to right and constructs a new
    // SearchMovieViewModel.
    return newInstance(dataSenderProvider.get(), navigationControllerProvider.get(), networkHelperProvider.get(), mixpanelHelperProvider.get(), getPrompterMoviesUseCaseProvider.get(), isPerformanceEnableProvider.get());
  }

  /**
   * Same effect as calling the constructor directly, with the same six parameters in the same
   * order.
   */
  public static SearchMovieViewModel_Factory create(Provider<DataSender> dataSenderProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GetPrompterMoviesUseCase> getPrompterMoviesUseCaseProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new SearchMovieViewModel_Factory(dataSenderProvider, navigationControllerProvider, networkHelperProvider, mixpanelHelperProvider, getPrompterMoviesUseCaseProvider, isPerformanceEnableProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. The order must match the
   * SearchMovieViewModel constructor, because arguments are forwarded by position.
   */
  public static SearchMovieViewModel newInstance(DataSender dataSender,
      NavigationController navigationController, NetworkHelper networkHelper,
      MixpanelHelper mixpanelHelper, GetPrompterMoviesUseCase getPrompterMoviesUseCase,
      IsPerformanceEnable isPerformanceEnable) {
    return new SearchMovieViewModel(dataSender, navigationController, networkHelper, mixpanelHelper, getPrompterMoviesUseCase, isPerformanceEnable);
  }
}

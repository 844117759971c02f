/*
 * Builds CustomViewModel instances from ten providers. get() pulls one value from each provider in
 * constructor-parameter order and passes them to newInstance, which calls the ten-argument
 * CustomViewModel constructor. create is a static wrapper around this class's constructor.
 * newInstance lets code that already holds the dependencies build the view model without any
 * providers. Nothing is cached here, so every get() call constructs a new CustomViewModel.
 */
package com.renralin.mvvm.main.custom;

import com.google.gson.Gson;
import com.renralin.NavigationController;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mappers.Mapper;
import com.renralin.usecases.GetDataAfterDeepUseCase;
import com.renralin.usecases.GetDataForTabsUseCase;
import com.renralin.usecases.GetDataUseCase;
import com.renralin.usecases.GetStringDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomViewModel_Factory implements Factory<CustomViewModel> {

    /**
     * Fields follow the constructor's parameter order. Adding or removing a dependency means
     * changing the constructor, create, get and newInstance, keeping the same position in each.
     */
    private final Provider<PureHelper> pureHelperProvider;
    private final Provider<NetworkHelper> networkHelperProvider;
    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private final Provider<NavigationController> navigationControllerProvider;
    private final Provider<Mapper> mapperProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<GetDataUseCase> getDataUseCaseProvider;
    private final Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider;
    private final Provider<GetDataAfterDeepUseCase> getDataAfterDeepUseCaseProvider;
    private final Provider<GetStringDataUseCase> getStringDataUseCaseProvider;

    public CustomViewModel_Factory(Provider<PureHelper> pureHelperProvider, Provider<NetworkHelper> networkHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<NavigationController> navigationControllerProvider, Provider<Mapper> mapperProvider, Provider<Gson> gsonProvider, Provider<GetDataUseCase> getDataUseCaseProvider, Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider, Provider<GetDataAfterDeepUseCase> getDataAfterDeepUseCaseProvider, Provider<GetStringDataUseCase> getStringDataUseCaseProvider) {
        this.pureHelperProvider = pureHelperProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.navigationControllerProvider = navigationControllerProvider;
        this.mapperProvider = mapperProvider;
        this.gsonProvider = gsonProvider;
        this.getDataUseCaseProvider = getDataUseCaseProvider;
        this.getDataForTabsUseCaseProvider = getDataForTabsUseCaseProvider;
        this.getDataAfterDeepUseCaseProvider = getDataAfterDeepUseCaseProvider;
        this.getStringDataUseCaseProvider = getStringDataUseCaseProvider;
    }

    @Override
    public CustomViewModel get() {
        // Providers are asked left to right in argument order, so any work their get() does, such
        // as building a use case, happens in that sequence and again on every call.
        return newInstance(this.pureHelperProvider.get(), this.networkHelperProvider.get(), this.remoteConfigHelperProvider.get(), this.navigationControllerProvider.get(), this.mapperProvider.get(), this.gsonProvider.get(), this.getDataUseCaseProvider.get(), this.getDataForTabsUseCaseProvider.get(), this.getDataAfterDeepUseCaseProvider.get(), this.getStringDataUseCaseProvider.get());
    }

    /**
     * Only stores the providers; no provider is queried until get() is called.
     */
    public static CustomViewModel_Factory create(Provider<PureHelper> pureHelperProvider, Provider<NetworkHelper> networkHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<NavigationController> navigationControllerProvider, Provider<Mapper> mapperProvider, Provider<Gson> gsonProvider, Provider<GetDataUseCase> getDataUseCaseProvider, Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider, Provider<GetDataAfterDeepUseCase> getDataAfterDeepUseCaseProvider, Provider<GetStringDataUseCase> getStringDataUseCaseProvider) {
        return new CustomViewModel_Factory(pureHelperProvider, networkHelperProvider, remoteConfigHelperProvider, navigationControllerProvider, mapperProvider, gsonProvider, getDataUseCaseProvider, getDataForTabsUseCaseProvider, getDataAfterDeepUseCaseProvider, getStringDataUseCaseProvider);
    }

    /**
     * The argument order must match CustomViewModel's constructor, since the values are passed
     * through positionally with no checks.
     */
    public static CustomViewModel newInstance(PureHelper pureHelper, NetworkHelper networkHelper, RemoteConfigHelper remoteConfigHelper, NavigationController navigationController, Mapper mapper, Gson gson, GetDataUseCase getDataUseCase, GetDataForTabsUseCase getDataForTabsUseCase, GetDataAfterDeepUseCase getDataAfterDeepUseCase, GetStringDataUseCase getStringDataUseCase) {
        return new CustomViewModel(pureHelper, networkHelper, remoteConfigHelper, navigationController, mapper, gson, getDataUseCase, getDataForTabsUseCase, getDataAfterDeepUseCase, getStringDataUseCase);
    }
}

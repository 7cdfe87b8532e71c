/*
 * Builds CheckoutViewModel instances for Dagger from six dependency providers. The factory holds
 * one Provider per constructor argument. get() asks each provider for its value at call time and
 * hands the results to newInstance, which calls the view model constructor in the same argument
 * order. create() is the static entry point that wraps the providers, and newInstance() builds the
 * view model from values a caller already holds, without any provider.
 */
package cl.belbetor.ecommerce.ui.checkout.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserSessionUseCase;
import cl.belbetor.ecommerce.domain.usecases.setting.SettingUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;
import cl.belbetor.ecommerce.util.RemoteConfigSingleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.GetRemoteConfigUseCase;

/**
 * The empty scope metadata matches get() building a new view model on every call. The qualifier
 * metadata records that one dependency is requested under the InventoryId qualifier, so the
 * binding supplied for it must be the qualified one.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * The providers are only stored, and none is resolved until get(), so building the factory
   * creates no dependency early.
   */
  private final Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider;

  private final Provider<SettingUseCase> settingUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<RemoteConfigSingleton> remoteConfigSingletonProvider;

  public CheckoutViewModel_Factory(Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<RemoteConfigSingleton> remoteConfigSingletonProvider) {
    // The constructor makes no null checks, so a null provider only fails, with a
    // NullPointerException, when get() calls it.
    this.getUserSessionUseCaseProvider = getUserSessionUseCaseProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.remoteConfigSingletonProvider = remoteConfigSingletonProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. If one
    // throws, the later ones are never called and no view model is made. Each successful call
    // returns a distinct CheckoutViewModel.
    return newInstance(getUserSessionUseCaseProvider.get(), settingUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), inventoryStatusProvider.get(), basketViewModelDelegateProvider.get(), remoteConfigSingletonProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<RemoteConfigSingleton> remoteConfigSingletonProvider) {
    return new CheckoutViewModel_Factory(getUserSessionUseCaseProvider, settingUseCaseProvider, getRemoteConfigUseCaseProvider, inventoryStatusProvider, basketViewModelDelegateProvider, remoteConfigSingletonProvider);
  }

  public static CheckoutViewModel newInstance(GetUserSessionUseCase getUserSessionUseCase,
      SettingUseCase settingUseCase, GetRemoteConfigUseCase getRemoteConfigUseCase,
      StateFlow<InventoryUiState> inventoryStatus,
      BasketViewModelDelegate basketViewModelDelegate,
      RemoteConfigSingleton remoteConfigSingleton) {
    return new CheckoutViewModel(getUserSessionUseCase, settingUseCase, getRemoteConfigUseCase, inventoryStatus, basketViewModelDelegate, remoteConfigSingleton);
  }
}

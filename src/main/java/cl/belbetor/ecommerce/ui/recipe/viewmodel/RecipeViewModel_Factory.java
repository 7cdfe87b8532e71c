/*
 * Creates RecipeViewModel objects for Dagger from nine providers: use cases, a remote-config
 * holder, a flow of inventory state and three delegate objects. The constructor and create() only
 * keep the providers. get() resolves every provider once, in the view model's parameter order, and
 * passes the values to newInstance, which calls the RecipeViewModel constructor. No view model is
 * cached, so each get() yields a new one. @QualifierMetadata records a qualifier that applies to
 * one of these dependencies, so that dependency is chosen by its qualifier as well as its type.
 */
package cl.belbetor.ecommerce.ui.recipe.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserSessionUseCase;
import cl.belbetor.ecommerce.domain.usecases.setting.SettingUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;
import cl.belbetor.ecommerce.util.RemoteConfigSingleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.GetRemoteConfigUseCase;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
public final class RecipeViewModel_Factory implements Factory<RecipeViewModel> {
  /**
   * Holds a provider of GetAccountProfileUseCase. The value it returns becomes the view model's
   * first constructor argument.
   */
  private final Provider<GetAccountProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<RemoteConfigSingleton> remoteConfigSingletonProvider;

  private final Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<SettingUseCase> settingUseCaseProvider;

  /**
   * Provides the StateFlow object itself, not a single value read from it. The view model
   * therefore gets a flow it can keep reading as inventory state changes, rather than a fixed
   * snapshot taken at construction.
   */
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  /**
   * Only stores the nine providers, in the same order as the parameters of create() and
   * newInstance. No dependency is built until get() runs.
   */
  public RecipeViewModel_Factory(Provider<GetAccountProfileUseCase> getUserProfileUseCaseProvider,
      Provider<RemoteConfigSingleton> remoteConfigSingletonProvider,
      Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider) {
    // Plain assignments with no checks; a null provider surfaces only when get() dereferences it.
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.remoteConfigSingletonProvider = remoteConfigSingletonProvider;
    this.getUserSessionUseCaseProvider = getUserSessionUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
  }

  @Override
  public RecipeViewModel get() {
    // Resolves all nine providers in turn for each new view model. If any provider throws, the
    // view model is not built and the exception reaches the caller.
    return newInstance(getUserProfileUseCaseProvider.get(), remoteConfigSingletonProvider.get(), getUserSessionUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), settingUseCaseProvider.get(), inventoryStatusProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get(), basketViewModelDelegateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It wraps the providers without resolving any
   * of them.
   */
  public static RecipeViewModel_Factory create(
      Provider<GetAccountProfileUseCase> getUserProfileUseCaseProvider,
      Provider<RemoteConfigSingleton> remoteConfigSingletonProvider,
      Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<SettingUseCase> settingUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider) {
    return new RecipeViewModel_Factory(getUserProfileUseCaseProvider, remoteConfigSingletonProvider, getUserSessionUseCaseProvider, getRemoteConfigUseCaseProvider, settingUseCaseProvider, inventoryStatusProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider, basketViewModelDelegateProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping the providers. get()
   * funnels into this method, so the constructor call below is the one place that must track
   * RecipeViewModel's parameter list.
   */
  public static RecipeViewModel newInstance(GetAccountProfileUseCase getUserProfileUseCase,
      RemoteConfigSingleton remoteConfigSingleton, GetUserSessionUseCase getUserSessionUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase, SettingUseCase settingUseCase,
      StateFlow<InventoryUiState> inventoryStatus, CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate,
      BasketViewModelDelegate basketViewModelDelegate) {
    return new RecipeViewModel(getUserProfileUseCase, remoteConfigSingleton, getUserSessionUseCase, getRemoteConfigUseCase, settingUseCase, inventoryStatus, customerInfoDelegate, analyticsViewModelDelegate, basketViewModelDelegate);
  }
}

/*
 * Supplies MainActivityViewModel objects to dependency injection from six providers. They cover a
 * user-session use case, an onboarding use case, an account-profile use case, a
 * ListenerConfigUseCase, an analytics view-model delegate and a RemoteConfigSingleton.
 * Construction only stores the providers. Each get() resolves all six and passes them to the
 * view-model constructor, so every call yields a new view model. Whether the dependencies are
 * shared across those view models depends on how their own providers are bound.
 */
package cl.belbetor.ecommerce.ui;

import cl.belbetor.ecommerce.domain.usecases.account.GetAccountProfileUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.GetUserSessionUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowOnBoardingUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.util.RemoteConfigSingleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.ListenerConfigUseCase;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider;

  private final Provider<ShowOnBoardingUseCase> showOnBoardingUseCaseProvider;

  /**
   * Supplies the GetAccountProfileUseCase argument, which is the third constructor parameter
   * despite the field's name.
   */
  private final Provider<GetAccountProfileUseCase> getUserProfileUseCaseProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  private final Provider<RemoteConfigSingleton> remoteConfigSingletonProvider;

  /**
   * Keeps each provider unresolved, so creating the factory does not build any use case, delegate
   * or remote-config object.
   */
  public MainActivityViewModel_Factory(
      Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider,
      Provider<ShowOnBoardingUseCase> showOnBoardingUseCaseProvider,
      Provider<GetAccountProfileUseCase> getUserProfileUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<RemoteConfigSingleton> remoteConfigSingletonProvider) {
    this.getUserSessionUseCaseProvider = getUserSessionUseCaseProvider;
    this.showOnBoardingUseCaseProvider = showOnBoardingUseCaseProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
    this.remoteConfigSingletonProvider = remoteConfigSingletonProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Resolves the six providers left to right in constructor order on every call. It goes session
    // use case, onboarding, account profile, listener config, analytics delegate, then remote
    // config, so any side effect a provider has happens in that sequence.
    return newInstance(getUserSessionUseCaseProvider.get(), showOnBoardingUseCaseProvider.get(), getUserProfileUseCaseProvider.get(), listenerConfigUseCaseProvider.get(), analyticsViewModelDelegateProvider.get(), remoteConfigSingletonProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory; argument order must match
   * the constructor above.
   */
  public static MainActivityViewModel_Factory create(
      Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider,
      Provider<ShowOnBoardingUseCase> showOnBoardingUseCaseProvider,
      Provider<GetAccountProfileUseCase> getUserProfileUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<RemoteConfigSingleton> remoteConfigSingletonProvider) {
    return new MainActivityViewModel_Factory(getUserSessionUseCaseProvider, showOnBoardingUseCaseProvider, getUserProfileUseCaseProvider, listenerConfigUseCaseProvider, analyticsViewModelDelegateProvider, remoteConfigSingletonProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without any providers. Adding,
   * removing or reordering a MainActivityViewModel constructor parameter requires the same change
   * here, in get() and in create().
   */
  public static MainActivityViewModel newInstance(GetUserSessionUseCase getUserSessionUseCase,
      ShowOnBoardingUseCase showOnBoardingUseCase,
      GetAccountProfileUseCase getUserProfileUseCase, ListenerConfigUseCase listenerConfigUseCase,
      AnalyticsViewModelDelegate analyticsViewModelDelegate,
      RemoteConfigSingleton remoteConfigSingleton) {
    return new MainActivityViewModel(getUserSessionUseCase, showOnBoardingUseCase, getUserProfileUseCase, listenerConfigUseCase, analyticsViewModelDelegate, remoteConfigSingleton);
  }
}

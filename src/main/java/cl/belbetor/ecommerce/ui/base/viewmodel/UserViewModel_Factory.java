/*
 * Creates UserViewModel instances for Dagger from eleven providers: a logout use case, two config
 * use cases, a Boolean StateFlow and seven UI delegates. The constructor only stores the
 * providers. get() resolves all eleven in declaration order and passes them to newInstance, which
 * forwards them by position to the UserViewModel constructor. create() is the static way to obtain
 * the factory and resolves nothing, so the dependency graph is walked only when a view model is
 * requested. Every get() returns a new UserViewModel, while reuse of each dependency depends on
 * how its own provider is scoped.
 */
package cl.belbetor.ecommerce.ui.base.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.login.LogoutUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.OtherSettingsDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.ListenerConfigUseCase;
import unnamed.RemoteConfigUseCase;

/**
 * Records the ServiceStatus qualifier carried by one of this view model's dependencies, so the
 * graph resolves that dependency against the qualified binding rather than an unqualified one of
 * the same type.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.ServiceStatus")
@DaggerGenerated
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  /**
   * This is a provider of a flow, not of a Boolean. The view model receives the StateFlow itself
   * and can read its current value or collect later changes, instead of getting a snapshot taken
   * at construction.
   */
  private final Provider<StateFlow<Boolean>> serviceStatusProvider;

  /**
   * Seven delegate providers follow. Each delegate comes from its own provider when get() runs, so
   * building one UserViewModel can build or fetch all seven.
   */
  private final Provider<SideMenuDelegate> sideMenuDelegateProvider;

  private final Provider<OtherSettingsDelegate> otherSettingsDelegateProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<AddressViewModelDelegate> addressViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<NotificationViewModelDelegate> notificationViewModelDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  public UserViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<StateFlow<Boolean>> serviceStatusProvider,
      Provider<SideMenuDelegate> sideMenuDelegateProvider,
      Provider<OtherSettingsDelegate> otherSettingsDelegateProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<NotificationViewModelDelegate> notificationViewModelDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.serviceStatusProvider = serviceStatusProvider;
    this.sideMenuDelegateProvider = sideMenuDelegateProvider;
    this.otherSettingsDelegateProvider = otherSettingsDelegateProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.addressViewModelDelegateProvider = addressViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.notificationViewModelDelegateProvider = notificationViewModelDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public UserViewModel get() {
    // Providers are resolved left to right, so the use cases and the status flow are obtained
    // before any delegate. An exception from an early provider stops construction before later
    // delegates are requested, and no partial view model is returned.
    return newInstance(logoutUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), listenerConfigUseCaseProvider.get(), serviceStatusProvider.get(), sideMenuDelegateProvider.get(), otherSettingsDelegateProvider.get(), basketViewModelDelegateProvider.get(), addressViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), notificationViewModelDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  /**
   * Wraps the providers without calling them, which keeps creation cheap and defers all resolution
   * until get() is called.
   */
  public static UserViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<StateFlow<Boolean>> serviceStatusProvider,
      Provider<SideMenuDelegate> sideMenuDelegateProvider,
      Provider<OtherSettingsDelegate> otherSettingsDelegateProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<NotificationViewModelDelegate> notificationViewModelDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new UserViewModel_Factory(logoutUseCaseProvider, remoteConfigUseCaseProvider, listenerConfigUseCaseProvider, serviceStatusProvider, sideMenuDelegateProvider, otherSettingsDelegateProvider, basketViewModelDelegateProvider, addressViewModelDelegateProvider, customerInfoDelegateProvider, notificationViewModelDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Direct constructor pass-through for callers that already hold the instances. Adding a
   * dependency means extending this list, the fields, the constructor, create() and get(), keeping
   * the same position in each.
   */
  public static UserViewModel newInstance(LogoutUseCase logoutUseCase,
      RemoteConfigUseCase remoteConfigUseCase, ListenerConfigUseCase listenerConfigUseCase,
      StateFlow<Boolean> serviceStatus, SideMenuDelegate sideMenuDelegate,
      OtherSettingsDelegate otherSettingsDelegate, BasketViewModelDelegate basketViewModelDelegate,
      AddressViewModelDelegate addressViewModelDelegate,
      CustomerInfoDelegate customerInfoDelegate,
      NotificationViewModelDelegate notificationViewModelDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    return new UserViewModel(logoutUseCase, remoteConfigUseCase, listenerConfigUseCase, serviceStatus, sideMenuDelegate, otherSettingsDelegate, basketViewModelDelegate, addressViewModelDelegate, customerInfoDelegate, notificationViewModelDelegate, analyticsViewModelDelegate);
  }
}

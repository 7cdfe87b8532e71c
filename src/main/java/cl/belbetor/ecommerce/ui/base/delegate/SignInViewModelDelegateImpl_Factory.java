/*
 * Supplies SignInViewModelDelegateImpl objects through Dagger's Factory contract. Five providers
 * are captured at construction. Each get() resolves them in order (login use case, customer info,
 * other settings, analytics, dispatcher) and passes the results to newInstance, which forwards
 * them unchanged to the delegate's constructor. Three of the inputs are themselves delegate types,
 * so building one sign-in delegate can also trigger the building of those delegates through their
 * own providers.
 */
package cl.belbetor.ecommerce.ui.base.delegate;

import cl.belbetor.ecommerce.domain.usecases.login.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the MainDispatcher qualifier used by one of this delegate's dependencies, so the graph
 * resolves that dependency against the qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.MainDispatcher")
@DaggerGenerated
public final class SignInViewModelDelegateImpl_Factory implements Factory<SignInViewModelDelegateImpl> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<OtherSettingsDelegate> otherSettingsDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SignInViewModelDelegateImpl_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<OtherSettingsDelegate> otherSettingsDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.otherSettingsDelegateProvider = otherSettingsDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SignInViewModelDelegateImpl get() {
    // Providers are read left to right on every call. If one provider throws, construction stops
    // before later providers are touched, and no half-built delegate is returned.
    return newInstance(loginUseCaseProvider.get(), customerInfoDelegateProvider.get(), otherSettingsDelegateProvider.get(), analyticsViewModelDelegateProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is resolved until get() is called, so costly bindings are
   * not touched when the factory is created.
   */
  public static SignInViewModelDelegateImpl_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<OtherSettingsDelegate> otherSettingsDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SignInViewModelDelegateImpl_Factory(loginUseCaseProvider, customerInfoDelegateProvider, otherSettingsDelegateProvider, analyticsViewModelDelegateProvider, coroutineDispatcherProvider);
  }

  public static SignInViewModelDelegateImpl newInstance(LoginUseCase loginUseCase,
      CustomerInfoDelegate customerInfoDelegate, OtherSettingsDelegate otherSettingsDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate,
      CoroutineDispatcher coroutineDispatcher) {
    // Arguments go to the constructor in the same order they are received. Swapping two delegate
    // parameters of different types would not compile, but their order must still track the
    // constructor's.
    return new SignInViewModelDelegateImpl(loginUseCase, customerInfoDelegate, otherSettingsDelegate, analyticsViewModelDelegate, coroutineDispatcher);
  }
}

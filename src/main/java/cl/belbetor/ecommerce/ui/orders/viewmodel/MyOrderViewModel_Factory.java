/*
 * Builds MyOrderViewModel instances from three providers: one for GetOrdersUseCase, one for
 * CustomerInfoDelegate and one for AnalyticsViewModelDelegate. The constructor and create only
 * store the providers; each get call resolves all three and passes them to newInstance, which
 * calls the MyOrderViewModel constructor. Callers that already hold the dependencies can use
 * newInstance directly and bypass the providers.
 */
package cl.belbetor.ecommerce.ui.orders.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.order.GetOrdersUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOrderViewModel_Factory implements Factory<MyOrderViewModel> {
  private final Provider<GetOrdersUseCase> getOrdersUseCaseProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  public MyOrderViewModel_Factory(Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.getOrdersUseCaseProvider = getOrdersUseCaseProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public MyOrderViewModel get() {
    // Providers are resolved left to right in constructor parameter order, so a provider that
    // throws stops the later ones from being read and no view model is built.
    return newInstance(getOrdersUseCaseProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  public static MyOrderViewModel_Factory create(
      Provider<GetOrdersUseCase> getOrdersUseCaseProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new MyOrderViewModel_Factory(getOrdersUseCaseProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Static, so it can be used without a factory instance; it adds no checks of its own.
   */
  public static MyOrderViewModel newInstance(GetOrdersUseCase getOrdersUseCase,
      CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    return new MyOrderViewModel(getOrdersUseCase, customerInfoDelegate, analyticsViewModelDelegate);
  }
}

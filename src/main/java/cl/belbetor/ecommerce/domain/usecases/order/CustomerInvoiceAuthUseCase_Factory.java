/*
 * Provides CustomerInvoiceAuthUseCase objects built from an OrderDataSource and a
 * CoroutineDispatcher, each obtained from a provider captured at construction. get resolves the
 * data source first, then the dispatcher, and passes both to newInstance, the only call of the use
 * case constructor in this class.
 */
package cl.belbetor.ecommerce.domain.usecases.order;

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class CustomerInvoiceAuthUseCase_Factory implements Factory<CustomerInvoiceAuthUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CustomerInvoiceAuthUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a fresh use case on each call.
   */
  @Override
  public CustomerInvoiceAuthUseCase get() {
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it neither checks the providers for null nor reuses an
   * earlier factory.
   */
  public static CustomerInvoiceAuthUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CustomerInvoiceAuthUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  public static CustomerInvoiceAuthUseCase newInstance(OrderDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new CustomerInvoiceAuthUseCase(dataSource, dispatcher);
  }
}

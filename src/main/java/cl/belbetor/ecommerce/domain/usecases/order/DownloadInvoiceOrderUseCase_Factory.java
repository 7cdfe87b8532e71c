/*
 * Assembles DownloadInvoiceOrderUseCase instances for injection from an OrderDataSource and a
 * CoroutineDispatcher supplied through two providers. create or the constructor captures the
 * providers, and get resolves them in argument order and calls newInstance. newInstance invokes
 * the use case constructor with the order data source first.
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
public final class DownloadInvoiceOrderUseCase_Factory implements Factory<DownloadInvoiceOrderUseCase> {
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DownloadInvoiceOrderUseCase_Factory(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Because the providers are asked anew on each call, any change in what they return is picked up
   * by the next use case built; this factory remembers neither the dependencies nor the result.
   */
  @Override
  public DownloadInvoiceOrderUseCase get() {
    return newInstance(orderDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DownloadInvoiceOrderUseCase_Factory create(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DownloadInvoiceOrderUseCase_Factory(orderDataSourceProvider, dispatcherProvider);
  }

  public static DownloadInvoiceOrderUseCase newInstance(OrderDataSource orderDataSource,
      CoroutineDispatcher dispatcher) {
    return new DownloadInvoiceOrderUseCase(orderDataSource, dispatcher);
  }
}

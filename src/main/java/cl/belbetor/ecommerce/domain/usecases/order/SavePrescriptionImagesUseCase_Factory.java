/*
 * Creates SavePrescriptionImagesUseCase instances by pulling an order data source and a coroutine
 * dispatcher from two stored providers. The static create method only wraps the providers in a new
 * factory. The get method passes whatever those providers currently return to newInstance, which
 * calls the constructor. Because no instance is kept, two calls to get yield two distinct use
 * cases.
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
public final class SavePrescriptionImagesUseCase_Factory implements Factory<SavePrescriptionImagesUseCase> {
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The providers are stored as given without null checks, so a null provider only fails with a
   * NullPointerException when get runs.
   */
  public SavePrescriptionImagesUseCase_Factory(Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SavePrescriptionImagesUseCase get() {
    // The data source provider is resolved first, then the dispatcher provider.
    return newInstance(orderDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static SavePrescriptionImagesUseCase_Factory create(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SavePrescriptionImagesUseCase_Factory(orderDataSourceProvider, dispatcherProvider);
  }

  public static SavePrescriptionImagesUseCase newInstance(OrderDataSource orderDataSource,
      CoroutineDispatcher dispatcher) {
    return new SavePrescriptionImagesUseCase(orderDataSource, dispatcher);
  }
}

/*
 * Builds GetPrescriptionDataByOrderUseCase objects from two providers, one for the order data
 * source and one for the coroutine dispatcher. A caller can use create to wrap the providers and
 * then call get for each instance, or call newInstance directly with values it already holds.
 * Nothing is cached, so every get resolves both providers again and constructs a separate use
 * case.
 */
package cl.belbetor.ecommerce.domain.usecases.order;

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * These annotations record the IoDispatcher qualifier name next to the class so the injector can
 * read it when matching bindings.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetPrescriptionDataByOrderUseCase_Factory implements Factory<GetPrescriptionDataByOrderUseCase> {
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPrescriptionDataByOrderUseCase_Factory(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPrescriptionDataByOrderUseCase get() {
    // Java evaluates arguments left to right, so the data source is requested before the
    // dispatcher on every call.
    return newInstance(orderDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static GetPrescriptionDataByOrderUseCase_Factory create(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetPrescriptionDataByOrderUseCase_Factory(orderDataSourceProvider, dispatcherProvider);
  }

  public static GetPrescriptionDataByOrderUseCase newInstance(OrderDataSource orderDataSource,
      CoroutineDispatcher dispatcher) {
    return new GetPrescriptionDataByOrderUseCase(orderDataSource, dispatcher);
  }
}

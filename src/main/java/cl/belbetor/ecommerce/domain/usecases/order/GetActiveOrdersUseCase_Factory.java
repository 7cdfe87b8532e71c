/*
 * Supplies GetActiveOrdersUseCase objects by resolving an OrderDataSource, a
 * TotalActiveOrderMapper and a CoroutineDispatcher from stored providers and handing them, in that
 * order, to the use case constructor through newInstance. The injector builds the factory via
 * create and calls get for each instance. newInstance also lets other code construct the use case
 * from dependencies it already holds.
 */
package cl.belbetor.ecommerce.domain.usecases.order;

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource;
import cl.belbetor.ecommerce.domain.usecases.order.mapper.TotalActiveOrderMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetActiveOrdersUseCase_Factory implements Factory<GetActiveOrdersUseCase> {
  private final Provider<OrderDataSource> repositoryProvider;

  /**
   * Its value is passed as the totalOrderMapper argument, the middle of the three.
   */
  private final Provider<TotalActiveOrderMapper> totalOrderMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetActiveOrdersUseCase_Factory(Provider<OrderDataSource> repositoryProvider,
      Provider<TotalActiveOrderMapper> totalOrderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.totalOrderMapperProvider = totalOrderMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Queries all three providers every time and keeps nothing, so each call returns a distinct use
   * case.
   */
  @Override
  public GetActiveOrdersUseCase get() {
    return newInstance(repositoryProvider.get(), totalOrderMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetActiveOrdersUseCase_Factory create(
      Provider<OrderDataSource> repositoryProvider,
      Provider<TotalActiveOrderMapper> totalOrderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetActiveOrdersUseCase_Factory(repositoryProvider, totalOrderMapperProvider, dispatcherProvider);
  }

  public static GetActiveOrdersUseCase newInstance(OrderDataSource repository,
      TotalActiveOrderMapper totalOrderMapper, CoroutineDispatcher dispatcher) {
    return new GetActiveOrdersUseCase(repository, totalOrderMapper, dispatcher);
  }
}

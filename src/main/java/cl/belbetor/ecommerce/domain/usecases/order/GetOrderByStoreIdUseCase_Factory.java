/*
 * Produces GetOrderByStoreIdUseCase objects for injection from an OrderDataSource, an OrderMapper
 * and a CoroutineDispatcher. get resolves the three providers left to right and passes the results
 * to newInstance, which calls the use case constructor. The providers stay fixed for the factory's
 * lifetime because the fields are final.
 */
package cl.belbetor.ecommerce.domain.usecases.order;

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource;
import cl.belbetor.ecommerce.domain.usecases.order.mapper.OrderMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetOrderByStoreIdUseCase_Factory implements Factory<GetOrderByStoreIdUseCase> {
  private final Provider<OrderDataSource> repositoryProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * A null provider is not rejected here; it fails with a NullPointerException only when get
   * dereferences it.
   */
  public GetOrderByStoreIdUseCase_Factory(Provider<OrderDataSource> repositoryProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each invocation builds a new use case, so callers wanting one shared instance must keep the
   * result themselves.
   */
  @Override
  public GetOrderByStoreIdUseCase get() {
    return newInstance(repositoryProvider.get(), orderMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetOrderByStoreIdUseCase_Factory create(
      Provider<OrderDataSource> repositoryProvider, Provider<OrderMapper> orderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetOrderByStoreIdUseCase_Factory(repositoryProvider, orderMapperProvider, dispatcherProvider);
  }

  public static GetOrderByStoreIdUseCase newInstance(OrderDataSource repository,
      OrderMapper orderMapper, CoroutineDispatcher dispatcher) {
    return new GetOrderByStoreIdUseCase(repository, orderMapper, dispatcher);
  }
}

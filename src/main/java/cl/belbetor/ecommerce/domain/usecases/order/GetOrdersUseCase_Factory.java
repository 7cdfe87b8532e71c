/*
 * Builds GetOrdersUseCase instances from an OrderDataSource, a TotalOrderMapper and a
 * CoroutineDispatcher obtained through three providers. create or the constructor fixes the
 * providers, and get resolves them on every call in repository, mapper, dispatcher order.
 * newInstance performs the only constructor call, so it is the one place to update if the use
 * case's parameters change.
 */
package cl.belbetor.ecommerce.domain.usecases.order;

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource;
import cl.belbetor.ecommerce.domain.usecases.order.mapper.TotalOrderMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetOrdersUseCase_Factory implements Factory<GetOrdersUseCase> {
  private final Provider<OrderDataSource> repositoryProvider;

  /**
   * Feeds the second constructor argument; it is a TotalOrderMapper provider, not the
   * TotalActiveOrderMapper used by GetActiveOrdersUseCase.
   */
  private final Provider<TotalOrderMapper> totalOrderMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetOrdersUseCase_Factory(Provider<OrderDataSource> repositoryProvider,
      Provider<TotalOrderMapper> totalOrderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.totalOrderMapperProvider = totalOrderMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new use case per call; nothing is cached between calls.
   */
  @Override
  public GetOrdersUseCase get() {
    return newInstance(repositoryProvider.get(), totalOrderMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetOrdersUseCase_Factory create(Provider<OrderDataSource> repositoryProvider,
      Provider<TotalOrderMapper> totalOrderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetOrdersUseCase_Factory(repositoryProvider, totalOrderMapperProvider, dispatcherProvider);
  }

  public static GetOrdersUseCase newInstance(OrderDataSource repository,
      TotalOrderMapper totalOrderMapper, CoroutineDispatcher dispatcher) {
    return new GetOrdersUseCase(repository, totalOrderMapper, dispatcher);
  }
}

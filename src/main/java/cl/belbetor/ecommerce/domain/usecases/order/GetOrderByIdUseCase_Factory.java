/*
 * Creates GetOrderByIdUseCase instances from an OrderDataSource, an OrderMapper and a
 * CoroutineDispatcher, each held behind a provider. Construction is deferred: the constructor and
 * create only store the providers. Dependencies are resolved only when get runs, which forwards
 * them to newInstance in repository, mapper, dispatcher order.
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
public final class GetOrderByIdUseCase_Factory implements Factory<GetOrderByIdUseCase> {
  private final Provider<OrderDataSource> repositoryProvider;

  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetOrderByIdUseCase_Factory(Provider<OrderDataSource> repositoryProvider,
      Provider<OrderMapper> orderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetOrderByIdUseCase get() {
    return newInstance(repositoryProvider.get(), orderMapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same effect as the constructor; each call yields a separate factory over the given providers.
   */
  public static GetOrderByIdUseCase_Factory create(Provider<OrderDataSource> repositoryProvider,
      Provider<OrderMapper> orderMapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetOrderByIdUseCase_Factory(repositoryProvider, orderMapperProvider, dispatcherProvider);
  }

  /**
   * Mirrors the use case constructor's parameters exactly, so changing that constructor's
   * signature requires matching changes here and in get.
   */
  public static GetOrderByIdUseCase newInstance(OrderDataSource repository, OrderMapper orderMapper,
      CoroutineDispatcher dispatcher) {
    return new GetOrderByIdUseCase(repository, orderMapper, dispatcher);
  }
}

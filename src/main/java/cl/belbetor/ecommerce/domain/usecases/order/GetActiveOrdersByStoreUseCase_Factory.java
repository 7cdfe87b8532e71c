/*
 * Builds GetActiveOrdersByStoreUseCase instances from three injected pieces: an OrderDataSource
 * used as the repository, an ActiveOrderListMapper and a CoroutineDispatcher. Each comes from its
 * own provider, and get resolves them in that fixed order and passes them to newInstance, whose
 * parameter order must match the use case constructor. create and the constructor only capture the
 * providers.
 */
package cl.belbetor.ecommerce.domain.usecases.order;

import cl.belbetor.ecommerce.data.sources.orders.OrderDataSource;
import cl.belbetor.ecommerce.domain.usecases.order.mapper.ActiveOrderListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetActiveOrdersByStoreUseCase_Factory implements Factory<GetActiveOrdersByStoreUseCase> {
  private final Provider<OrderDataSource> repositoryProvider;

  /**
   * Supplies the mapper passed as the second constructor argument, between the repository and the
   * dispatcher.
   */
  private final Provider<ActiveOrderListMapper> listOrderMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetActiveOrdersByStoreUseCase_Factory(Provider<OrderDataSource> repositoryProvider,
      Provider<ActiveOrderListMapper> listOrderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.listOrderMapperProvider = listOrderMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Java evaluates the three provider calls left to right, so the repository is resolved before
   * the mapper and the mapper before the dispatcher. The result is always a new use case object.
   */
  @Override
  public GetActiveOrdersByStoreUseCase get() {
    return newInstance(repositoryProvider.get(), listOrderMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetActiveOrdersByStoreUseCase_Factory create(
      Provider<OrderDataSource> repositoryProvider,
      Provider<ActiveOrderListMapper> listOrderMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetActiveOrdersByStoreUseCase_Factory(repositoryProvider, listOrderMapperProvider, dispatcherProvider);
  }

  public static GetActiveOrdersByStoreUseCase newInstance(OrderDataSource repository,
      ActiveOrderListMapper listOrderMapper, CoroutineDispatcher dispatcher) {
    return new GetActiveOrdersByStoreUseCase(repository, listOrderMapper, dispatcher);
  }
}

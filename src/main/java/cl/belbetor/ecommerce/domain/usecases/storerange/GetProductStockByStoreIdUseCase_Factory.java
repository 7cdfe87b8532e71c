/*
 * Supplies GetProductStockByStoreIdUseCase instances to Dagger from a StoreRangeDataSource
 * provider, a CoroutineDispatcher provider and a StoreMapper provider. The three providers are
 * stored at construction and resolved again in each get(). Their values flow through newInstance
 * into the use case constructor, so each call produces a separate use case.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange;

import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource;
import cl.belbetor.ecommerce.domain.usecases.storerange.mapper.StoreMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetProductStockByStoreIdUseCase_Factory implements Factory<GetProductStockByStoreIdUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * This factory takes a StoreMapper, not the StoreRangeMapper used by the commune stock factory,
   * so the two use cases are wired with different mapper types.
   */
  private final Provider<StoreMapper> mapperProvider;

  public GetProductStockByStoreIdUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<StoreMapper> mapperProvider) {
    this.storeRangeRepositoryProvider = storeRangeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetProductStockByStoreIdUseCase get() {
    // Each provider's get() runs once per call here, and nothing is cached between calls.
    return newInstance(storeRangeRepositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetProductStockByStoreIdUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<StoreMapper> mapperProvider) {
    return new GetProductStockByStoreIdUseCase_Factory(storeRangeRepositoryProvider, dispatcherProvider, mapperProvider);
  }

  public static GetProductStockByStoreIdUseCase newInstance(
      StoreRangeDataSource storeRangeRepository, CoroutineDispatcher dispatcher, StoreMapper mapper) {
    return new GetProductStockByStoreIdUseCase(storeRangeRepository, dispatcher, mapper);
  }
}

/*
 * Supplies StoreRangeUseCase objects from three stored providers: a StoreRangeDataSource, a
 * CoroutineDispatcher and a StoreRangeMapper. The dependencies are wired the same way as in
 * GetStoresUseCase_Factory. Providers are held without being queried until get() runs, and get()
 * then delegates construction to newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange;

import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource;
import cl.belbetor.ecommerce.domain.usecases.storerange.mapper.StoreRangeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class StoreRangeUseCase_Factory implements Factory<StoreRangeUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<StoreRangeMapper> mapperProvider;

  public StoreRangeUseCase_Factory(Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<StoreRangeMapper> mapperProvider) {
    this.storeRangeRepositoryProvider = storeRangeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StoreRangeUseCase get() {
    // The providers are asked in argument order: data source, then dispatcher, then mapper. If any
    // of them throws, the exception leaves get() and no use case is built.
    return newInstance(storeRangeRepositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static StoreRangeUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<StoreRangeMapper> mapperProvider) {
    return new StoreRangeUseCase_Factory(storeRangeRepositoryProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * All three parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of miswiring the use case.
   */
  public static StoreRangeUseCase newInstance(StoreRangeDataSource storeRangeRepository,
      CoroutineDispatcher dispatcher, StoreRangeMapper mapper) {
    return new StoreRangeUseCase(storeRangeRepository, dispatcher, mapper);
  }
}

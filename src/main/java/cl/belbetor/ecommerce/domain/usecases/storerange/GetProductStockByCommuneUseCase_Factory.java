/*
 * Supplies GetProductStockByCommuneUseCase instances to Dagger from three providers: a
 * StoreRangeDataSource, a CoroutineDispatcher and a StoreRangeMapper. The constructor stores them.
 * get() resolves all three on every call, in that order, and passes them to newInstance, which
 * calls the use case constructor and returns a new object. create and newInstance are static entry
 * points for building the factory or one instance directly.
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
public final class GetProductStockByCommuneUseCase_Factory implements Factory<GetProductStockByCommuneUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * This provider supplies the StoreRangeMapper that is handed to the use case as its third
   * constructor argument.
   */
  private final Provider<StoreRangeMapper> mapperProvider;

  public GetProductStockByCommuneUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<StoreRangeMapper> mapperProvider) {
    this.storeRangeRepositoryProvider = storeRangeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetProductStockByCommuneUseCase get() {
    return newInstance(storeRangeRepositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetProductStockByCommuneUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<StoreRangeMapper> mapperProvider) {
    return new GetProductStockByCommuneUseCase_Factory(storeRangeRepositoryProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * The parameter order must stay data source, dispatcher, mapper, so that get() and direct
   * callers line up with the use case constructor.
   */
  public static GetProductStockByCommuneUseCase newInstance(
      StoreRangeDataSource storeRangeRepository, CoroutineDispatcher dispatcher,
      StoreRangeMapper mapper) {
    return new GetProductStockByCommuneUseCase(storeRangeRepository, dispatcher, mapper);
  }
}

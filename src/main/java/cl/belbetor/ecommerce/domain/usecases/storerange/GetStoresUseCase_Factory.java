/*
 * Builds GetStoresUseCase objects for the dependency-injection graph from three providers: a
 * StoreRangeDataSource, a CoroutineDispatcher and a StoreRangeMapper. The constructor and create
 * only store these providers, and nothing is resolved at that point. Each get() reads every
 * provider once and passes the three values to newInstance in that fixed order.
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
public final class GetStoresUseCase_Factory implements Factory<GetStoresUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<StoreRangeMapper> mapperProvider;

  public GetStoresUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<StoreRangeMapper> mapperProvider) {
    this.storeRangeRepositoryProvider = storeRangeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetStoresUseCase get() {
    // Every call builds a new GetStoresUseCase, because this class keeps no cached instance.
    return newInstance(storeRangeRepositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetStoresUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<StoreRangeMapper> mapperProvider) {
    return new GetStoresUseCase_Factory(storeRangeRepositoryProvider, dispatcherProvider, mapperProvider);
  }

  public static GetStoresUseCase newInstance(StoreRangeDataSource storeRangeRepository,
      CoroutineDispatcher dispatcher, StoreRangeMapper mapper) {
    return new GetStoresUseCase(storeRangeRepository, dispatcher, mapper);
  }
}

/*
 * Supplies DeleteFavoriteStoreUseCase instances to Dagger, pairing a StoreRangeDataSource provider
 * with a CoroutineDispatcher provider. get() resolves both providers each time and forwards them
 * to newInstance, which calls the use case constructor, so no instance is reused across calls.
 * create and newInstance are static routes to the factory and to one instance.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange;

import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DeleteFavoriteStoreUseCase_Factory implements Factory<DeleteFavoriteStoreUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteFavoriteStoreUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeRangeDataSourceProvider = storeRangeDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteFavoriteStoreUseCase get() {
    // The data source comes first and the dispatcher second; this order mirrors the parameters of
    // newInstance, which in turn mirror the use case constructor.
    return newInstance(storeRangeDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DeleteFavoriteStoreUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteFavoriteStoreUseCase_Factory(storeRangeDataSourceProvider, dispatcherProvider);
  }

  public static DeleteFavoriteStoreUseCase newInstance(StoreRangeDataSource storeRangeDataSource,
      CoroutineDispatcher dispatcher) {
    return new DeleteFavoriteStoreUseCase(storeRangeDataSource, dispatcher);
  }
}

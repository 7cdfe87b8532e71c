/*
 * Supplies DeleteQueryStockUseCase instances to Dagger from a StoreRangeDataSource and a
 * CoroutineDispatcher. Both providers are held in final fields from construction. On each get()
 * they are resolved and handed to newInstance, which builds and returns a new use case, so the
 * factory itself holds no instance state.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange;

import cl.belbetor.ecommerce.data.sources.storerange.StoreRangeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records the IoDispatcher qualifier from the di package as one that this
 * binding's dependencies use.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DeleteQueryStockUseCase_Factory implements Factory<DeleteQueryStockUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteQueryStockUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeRangeDataSourceProvider = storeRangeDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteQueryStockUseCase get() {
    // If a provider fails, the failure propagates out of get() before any use case is built.
    return newInstance(storeRangeDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DeleteQueryStockUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteQueryStockUseCase_Factory(storeRangeDataSourceProvider, dispatcherProvider);
  }

  public static DeleteQueryStockUseCase newInstance(StoreRangeDataSource storeRangeDataSource,
      CoroutineDispatcher dispatcher) {
    return new DeleteQueryStockUseCase(storeRangeDataSource, dispatcher);
  }
}

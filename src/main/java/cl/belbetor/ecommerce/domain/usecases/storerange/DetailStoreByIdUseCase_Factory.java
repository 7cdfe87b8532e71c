/*
 * Supplies DetailStoreByIdUseCase instances to Dagger from a StoreRangeDataSource provider and a
 * CoroutineDispatcher provider. Nothing is resolved at construction. Each get() pulls both values
 * and passes them through newInstance, which returns a freshly built use case.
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
public final class DetailStoreByIdUseCase_Factory implements Factory<DetailStoreByIdUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DetailStoreByIdUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeRangeRepositoryProvider = storeRangeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DetailStoreByIdUseCase get() {
    // Java evaluates arguments left to right, so the data source provider is queried before the
    // dispatcher provider.
    return newInstance(storeRangeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DetailStoreByIdUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DetailStoreByIdUseCase_Factory(storeRangeRepositoryProvider, dispatcherProvider);
  }

  /**
   * The constructor call is kept in this one static method, which both get() and direct callers
   * use.
   */
  public static DetailStoreByIdUseCase newInstance(StoreRangeDataSource storeRangeRepository,
      CoroutineDispatcher dispatcher) {
    return new DetailStoreByIdUseCase(storeRangeRepository, dispatcher);
  }
}

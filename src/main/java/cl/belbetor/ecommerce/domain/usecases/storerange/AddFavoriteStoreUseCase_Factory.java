/*
 * Supplies AddFavoriteStoreUseCase instances to Dagger from a StoreRangeDataSource provider and a
 * CoroutineDispatcher provider. The providers are stored once and read again on every get(). Their
 * values are passed in constructor order through newInstance, so each get() yields a separate use
 * case object.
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
 * The scope metadata records no scope, which agrees with get() creating a new instance on each
 * call rather than caching one.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class AddFavoriteStoreUseCase_Factory implements Factory<AddFavoriteStoreUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddFavoriteStoreUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeRangeDataSourceProvider = storeRangeDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddFavoriteStoreUseCase get() {
    return newInstance(storeRangeDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static AddFavoriteStoreUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // create only wraps the given providers; it resolves none of them.
    return new AddFavoriteStoreUseCase_Factory(storeRangeDataSourceProvider, dispatcherProvider);
  }

  public static AddFavoriteStoreUseCase newInstance(StoreRangeDataSource storeRangeDataSource,
      CoroutineDispatcher dispatcher) {
    return new AddFavoriteStoreUseCase(storeRangeDataSource, dispatcher);
  }
}

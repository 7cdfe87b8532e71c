/*
 * Supplies GetProductStoreRecordUseCase instances to Dagger from a StoreRangeDataSource provider
 * and a CoroutineDispatcher provider. get() resolves both every time and hands them to
 * newInstance, which builds a new use case. The factory keeps only the two providers, which are
 * set once in the constructor and never changed.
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
 * Empty scope metadata leaves the binding unscoped, so injection sites receive whatever get()
 * builds on each call instead of a shared instance.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetProductStoreRecordUseCase_Factory implements Factory<GetProductStoreRecordUseCase> {
  private final Provider<StoreRangeDataSource> storeRangeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetProductStoreRecordUseCase_Factory(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeRangeRepositoryProvider = storeRangeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetProductStoreRecordUseCase get() {
    return newInstance(storeRangeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetProductStoreRecordUseCase_Factory create(
      Provider<StoreRangeDataSource> storeRangeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // create does the same as the constructor and serves as a static route for wiring code.
    return new GetProductStoreRecordUseCase_Factory(storeRangeRepositoryProvider, dispatcherProvider);
  }

  public static GetProductStoreRecordUseCase newInstance(StoreRangeDataSource storeRangeRepository,
      CoroutineDispatcher dispatcher) {
    return new GetProductStoreRecordUseCase(storeRangeRepository, dispatcher);
  }
}

/*
 * Supplies GetProductsHealthNeedsUseCase objects to Dagger from a ProductDataSource provider and a
 * CoroutineDispatcher provider. Both are fixed by the constructor or create. Each get turns them
 * into values and forwards them to newInstance, which builds the use case.
 */
package cl.belbetor.ecommerce.domain.usecases.product;

import cl.belbetor.ecommerce.data.sources.product.ProductDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetProductsHealthNeedsUseCase_Factory implements Factory<GetProductsHealthNeedsUseCase> {
  // Kept as a provider so the data source is looked up each time get runs, not once when the
  // factory is made.
  private final Provider<ProductDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetProductsHealthNeedsUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetProductsHealthNeedsUseCase get() {
    // Every call resolves the data source before the dispatcher and returns a new use case; no
    // previous result is reused.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetProductsHealthNeedsUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetProductsHealthNeedsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Lets code that already holds both dependencies construct the use case directly, without going
  // through the providers.
  public static GetProductsHealthNeedsUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetProductsHealthNeedsUseCase(repository, dispatcher);
  }
}

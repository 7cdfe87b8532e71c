/*
 * Builds GetCoverageByCommuneUseCase instances for Dagger from a ProductDataSource provider and a
 * CoroutineDispatcher provider. Both are stored in final fields by the constructor or by create.
 * On each get, both providers are resolved in order and their values are forwarded to newInstance.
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
public final class GetCoverageByCommuneUseCase_Factory implements Factory<GetCoverageByCommuneUseCase> {
  private final Provider<ProductDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCoverageByCommuneUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCoverageByCommuneUseCase get() {
    // Argument order matters: repositoryProvider is resolved before dispatcherProvider, and both
    // values are handed on unchanged.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  // Same as calling the constructor; returns a new factory each time, with no reuse of earlier
  // factories.
  public static GetCoverageByCommuneUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCoverageByCommuneUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetCoverageByCommuneUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetCoverageByCommuneUseCase(repository, dispatcher);
  }
}

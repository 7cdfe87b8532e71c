/*
 * Produces GetInventoryIdByLatLngUseCase instances for Dagger from a ProductDataSource provider
 * and a CoroutineDispatcher provider. The constructor, or create, fixes both providers for the
 * factory's lifetime. get asks each provider for a value on every call and delegates building to
 * newInstance.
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
public final class GetInventoryIdByLatLngUseCase_Factory implements Factory<GetInventoryIdByLatLngUseCase> {
  private final Provider<ProductDataSource> repositoryProvider;

  // Only the provider is kept, so the dispatcher actually used is decided anew at each get call.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetInventoryIdByLatLngUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetInventoryIdByLatLngUseCase get() {
    // Builds and returns a new use case per call, so nothing is shared between results unless the
    // providers themselves return shared objects.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetInventoryIdByLatLngUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetInventoryIdByLatLngUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Usable directly when both dependencies are already at hand; it adds no logic beyond the
  // constructor call.
  public static GetInventoryIdByLatLngUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetInventoryIdByLatLngUseCase(repository, dispatcher);
  }
}

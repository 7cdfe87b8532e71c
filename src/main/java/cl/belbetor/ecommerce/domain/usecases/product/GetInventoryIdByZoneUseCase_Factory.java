/*
 * Yields GetInventoryIdByZoneUseCase objects for Dagger from a ProductDataSource provider and a
 * CoroutineDispatcher provider. Both are set through the constructor or create and never change
 * afterwards. Each get resolves the two providers and passes the values to newInstance, which
 * constructs the use case.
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
public final class GetInventoryIdByZoneUseCase_Factory implements Factory<GetInventoryIdByZoneUseCase> {
  // Final and set only in the constructor, so every use case from this factory draws its
  // repository from the same provider.
  private final Provider<ProductDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetInventoryIdByZoneUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetInventoryIdByZoneUseCase get() {
    // The data source provider is asked first, then the dispatcher provider; the pair goes
    // straight into newInstance.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetInventoryIdByZoneUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetInventoryIdByZoneUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Static so it can build the use case without a factory instance, taking concrete arguments
  // instead of providers.
  public static GetInventoryIdByZoneUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetInventoryIdByZoneUseCase(repository, dispatcher);
  }
}

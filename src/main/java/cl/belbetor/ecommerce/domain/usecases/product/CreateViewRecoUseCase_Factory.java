/*
 * Constructs CreateViewRecoUseCase objects for Dagger from a ProductDataSource provider and a
 * CoroutineDispatcher provider. The providers are captured once at construction, either directly
 * or through create. get resolves them on each invocation and passes the resulting values to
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
public final class CreateViewRecoUseCase_Factory implements Factory<CreateViewRecoUseCase> {
  private final Provider<ProductDataSource> repositoryProvider;

  // Stored as a provider so the dispatcher is looked up only when get runs, not when the factory
  // is built.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateViewRecoUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateViewRecoUseCase get() {
    // No instance is remembered, so each call ends in a new use case allocation inside
    // newInstance.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static CreateViewRecoUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateViewRecoUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // The single place where the use case constructor is invoked, shared by get and by any direct
  // caller.
  public static CreateViewRecoUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new CreateViewRecoUseCase(repository, dispatcher);
  }
}

/*
 * Assembles AddProductsHealthNeedsUseCase instances for Dagger from a ProductDataSource provider
 * and a CoroutineDispatcher provider. The two providers live in final fields set by the
 * constructor, which create wraps. Each get call resolves the providers and hands the values to
 * newInstance for construction.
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
public final class AddProductsHealthNeedsUseCase_Factory implements Factory<AddProductsHealthNeedsUseCase> {
  // Typed to ProductDataSource, so the bound product source, not a preferences source, is what the
  // use case receives as its repository.
  private final Provider<ProductDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddProductsHealthNeedsUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddProductsHealthNeedsUseCase get() {
    // Resolves the data source, then the dispatcher, and builds a fresh use case from the pair on
    // every call.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddProductsHealthNeedsUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddProductsHealthNeedsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Lets a caller supply both dependencies itself, bypassing the provider lookup that get
  // performs.
  public static AddProductsHealthNeedsUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new AddProductsHealthNeedsUseCase(repository, dispatcher);
  }
}

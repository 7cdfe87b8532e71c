/*
 * Supplies DeleteWishProductUseCase objects to dependency injection, built from a wishlist data
 * source provider and a coroutine dispatcher provider. Neither provider is read until get() runs.
 * Nothing is cached here, so each get() returns a fresh use case. The qualifier metadata records
 * the IoDispatcher qualifier used by one of these bindings.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist;

import cl.belbetor.ecommerce.data.sources.wishlist.WishlistDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
public final class DeleteWishProductUseCase_Factory implements Factory<DeleteWishProductUseCase> {
  private final Provider<WishlistDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteWishProductUseCase_Factory(Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteWishProductUseCase get() {
    // Both dependencies are fetched anew on every call and passed in constructor order: data
    // source, then dispatcher.
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DeleteWishProductUseCase_Factory create(
      Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteWishProductUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the two dependencies build the use case without providers.
   */
  public static DeleteWishProductUseCase newInstance(WishlistDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new DeleteWishProductUseCase(dataSource, dispatcher);
  }
}

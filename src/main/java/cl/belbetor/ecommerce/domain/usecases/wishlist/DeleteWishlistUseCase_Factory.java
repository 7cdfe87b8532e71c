/*
 * Supplies DeleteWishlistUseCase objects to dependency injection from a wishlist data source
 * provider and a coroutine dispatcher provider. Construction only stores the providers, and get()
 * resolves them. No instance is kept, so each call yields a new use case. The qualifier metadata
 * names the IoDispatcher qualifier attached to one binding.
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
public final class DeleteWishlistUseCase_Factory implements Factory<DeleteWishlistUseCase> {
  private final Provider<WishlistDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteWishlistUseCase_Factory(Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteWishlistUseCase get() {
    // Resolves the data source and then the dispatcher on each call, in the order the constructor
    // expects.
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DeleteWishlistUseCase_Factory create(
      Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteWishlistUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  /**
   * Builds directly from resolved values; a change to the use case constructor must be mirrored
   * here.
   */
  public static DeleteWishlistUseCase newInstance(WishlistDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new DeleteWishlistUseCase(dataSource, dispatcher);
  }
}

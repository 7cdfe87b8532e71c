/*
 * Supplies GetWishlistToSaveUseCase objects to dependency injection, taking a wishlist data source
 * and a coroutine dispatcher through providers. The providers are only read inside get(). Nothing
 * is cached between calls, so every call returns a new use case. The qualifier metadata records
 * that one binding carries the IoDispatcher qualifier.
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
public final class GetWishlistToSaveUseCase_Factory implements Factory<GetWishlistToSaveUseCase> {
  private final Provider<WishlistDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetWishlistToSaveUseCase_Factory(Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetWishlistToSaveUseCase get() {
    // Fetches both dependencies on every call, data source then dispatcher, matching the
    // constructor's parameter order.
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static GetWishlistToSaveUseCase_Factory create(
      Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetWishlistToSaveUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  /**
   * Skips the providers and builds from values the caller has already resolved; its parameter
   * order must follow the constructor.
   */
  public static GetWishlistToSaveUseCase newInstance(WishlistDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new GetWishlistToSaveUseCase(dataSource, dispatcher);
  }
}

/*
 * Supplies GetWishlistUseCase objects to dependency injection from a wishlist data source provider
 * and a coroutine dispatcher provider. The providers are stored untouched and resolved only inside
 * get(). Each call therefore constructs a separate use case. The qualifier metadata notes the
 * IoDispatcher qualifier on one of the two bindings.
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
public final class GetWishlistUseCase_Factory implements Factory<GetWishlistUseCase> {
  private final Provider<WishlistDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetWishlistUseCase_Factory(Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetWishlistUseCase get() {
    // Resolves the data source, then the dispatcher, again on every call and passes them in
    // constructor order.
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static GetWishlistUseCase_Factory create(
      Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetWishlistUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  /**
   * Builds from values that are already resolved; it must be kept aligned with the use case
   * constructor.
   */
  public static GetWishlistUseCase newInstance(WishlistDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new GetWishlistUseCase(dataSource, dispatcher);
  }
}

/*
 * Supplies AddProductWishlistUseCase objects to dependency injection from two providers, a
 * wishlist data source and a coroutine dispatcher. The providers are kept unresolved until get()
 * runs. This class holds no finished instance of its own, so every get() builds a new use case.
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
public final class AddProductWishlistUseCase_Factory implements Factory<AddProductWishlistUseCase> {
  private final Provider<WishlistDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddProductWishlistUseCase_Factory(Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddProductWishlistUseCase get() {
    // Asks both providers again on each call, data source first and dispatcher second, matching
    // the constructor's parameter order.
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static AddProductWishlistUseCase_Factory create(
      Provider<WishlistDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddProductWishlistUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  /**
   * Builds from values that are already resolved, so the providers are skipped; its parameters
   * must stay in step with the use case constructor.
   */
  public static AddProductWishlistUseCase newInstance(WishlistDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new AddProductWishlistUseCase(dataSource, dispatcher);
  }
}

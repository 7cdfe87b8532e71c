/*
 * Connects NetworkModule.providesWishlist to injection as a Factory for WishlistService and defers
 * all work to get(). That call resolves an OkHttpClient from the stored provider and sends it
 * through the static providesWishlist, which invokes the module and refuses a null service.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.wishlist.service.WishlistService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is annotation metadata only. Two get() calls on this object run the module
 * method twice, because no instance is stored here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cl.belbetor.ecommerce.di.DefaultClient")
@DaggerGenerated
public final class NetworkModule_ProvidesWishlistFactory implements Factory<WishlistService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesWishlistFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WishlistService get() {
    return providesWishlist(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesWishlistFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesWishlistFactory(module, okHttpClientProvider);
  }

  public static WishlistService providesWishlist(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesWishlist(okHttpClient));
  }
}

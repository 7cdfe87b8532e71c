/*
 * Builds WishlistRepository instances for the dependency graph. The constructor or create stores
 * three providers, and each get() pulls one WishlistRemoteDataSource, one PreferencesDao and one
 * WishlistMapper from them and passes them to newInstance. No scope is recorded and no instance is
 * kept here, so every get() call yields a new repository.
 */
package cl.belbetor.ecommerce.data.sources.wishlist;

import cl.belbetor.ecommerce.data.sources.preferences.local.PreferencesDao;
import cl.belbetor.ecommerce.data.sources.wishlist.mapper.WishlistMapper;
import cl.belbetor.ecommerce.data.sources.wishlist.remote.WishlistRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WishlistRepository_Factory implements Factory<WishlistRepository> {
  // Held unresolved so that the data source is fetched only when get() runs, not when the factory
  // is built.
  private final Provider<WishlistRemoteDataSource> remoteDataSourceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<WishlistMapper> mapperProvider;

  public WishlistRepository_Factory(
      Provider<WishlistRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<WishlistMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WishlistRepository get() {
    // The providers are resolved left to right, remote source first, so an exception from an
    // earlier provider means the later ones are never asked.
    return newInstance(remoteDataSourceProvider.get(), preferencesDaoProvider.get(), mapperProvider.get());
  }

  public static WishlistRepository_Factory create(
      Provider<WishlistRemoteDataSource> remoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider, Provider<WishlistMapper> mapperProvider) {
    return new WishlistRepository_Factory(remoteDataSourceProvider, preferencesDaoProvider, mapperProvider);
  }

  // Static so a caller that already holds all three dependencies can build a repository without
  // going through the providers.
  public static WishlistRepository newInstance(WishlistRemoteDataSource remoteDataSource,
      PreferencesDao preferencesDao, WishlistMapper mapper) {
    return new WishlistRepository(remoteDataSource, preferencesDao, mapper);
  }
}

/*
 * Supplies CookieInterceptor objects to dependency injection from three providers: a preferences
 * repository, a login repository and an EncryptData instance. The constructor only stores the
 * providers; get() resolves all three and hands them to the interceptor's constructor. No
 * interceptor is cached here, so each get() builds a separate one. Whether those instances share
 * the same repositories depends on how their providers are bound.
 */
package cl.belbetor.ecommerce.network;

import cl.belbetor.ecommerce.data.sources.login.LoginRepository;
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository;
import cl.belbetor.ecommerce.util.encrypt.EncryptData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CookieInterceptor_Factory implements Factory<CookieInterceptor> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EncryptData> encryptDataProvider;

  public CookieInterceptor_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EncryptData> encryptDataProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.encryptDataProvider = encryptDataProvider;
  }

  @Override
  public CookieInterceptor get() {
    // Resolves the preferences repository, the login repository and EncryptData in that order,
    // matching the constructor's parameter order, and fetches each again on every call.
    return newInstance(preferencesRepositoryProvider.get(), loginRepositoryProvider.get(), encryptDataProvider.get());
  }

  public static CookieInterceptor_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EncryptData> encryptDataProvider) {
    return new CookieInterceptor_Factory(preferencesRepositoryProvider, loginRepositoryProvider, encryptDataProvider);
  }

  /**
   * Builds an interceptor straight from resolved dependencies, with no providers involved; its
   * parameter list must match the interceptor constructor exactly.
   */
  public static CookieInterceptor newInstance(PreferencesRepository preferencesRepository,
      LoginRepository loginRepository, EncryptData encryptData) {
    return new CookieInterceptor(preferencesRepository, loginRepository, encryptData);
  }
}

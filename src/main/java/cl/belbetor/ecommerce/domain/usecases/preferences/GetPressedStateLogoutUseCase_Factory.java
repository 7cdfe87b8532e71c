/*
 * Creates GetPressedStateLogoutUseCase instances by reading a PreferencesDataSource provider and
 * an IO-qualified dispatcher provider on demand. Wiring code calls create once with the providers,
 * then get() for each instance it needs.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences;

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
public final class GetPressedStateLogoutUseCase_Factory implements Factory<GetPressedStateLogoutUseCase> {
  /**
   * Kept as a provider rather than a value so the data source is resolved lazily on each get().
   */
  private final Provider<PreferencesDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPressedStateLogoutUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No caching: two calls give two distinct use case objects, built from whatever the providers
   * return at that moment.
   */
  @Override
  public GetPressedStateLogoutUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetPressedStateLogoutUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetPressedStateLogoutUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Same construction step get() uses, exposed for callers that already hold the arguments.
   */
  public static GetPressedStateLogoutUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetPressedStateLogoutUseCase(repository, dispatcher);
  }
}

/*
 * Builds GetUserLocalProfileUseCase objects from three injected dependencies: the preferences data
 * source, the IO-qualified coroutine dispatcher and an AccountProfileMapper. Each get() reads all
 * three providers and passes the values to the use case constructor. The static create method
 * wraps the providers, and newInstance builds directly from ready values.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences;

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
public final class GetUserLocalProfileUseCase_Factory implements Factory<GetUserLocalProfileUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Resolves to the dispatcher registered under the IoDispatcher qualifier listed in the class
   * annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Third dependency, absent from the sibling preference factories, which take only repository and
   * dispatcher.
   */
  private final Provider<AccountProfileMapper> mapperProvider;

  public GetUserLocalProfileUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Providers are queried left to right, repository, dispatcher, then mapper, matching the
   * constructor's parameter order; a new use case is returned on every call.
   */
  @Override
  public GetUserLocalProfileUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  /**
   * Stores the three providers without calling any of them.
   */
  public static GetUserLocalProfileUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    return new GetUserLocalProfileUseCase_Factory(repositoryProvider, dispatcherProvider, mapperProvider);
  }

  public static GetUserLocalProfileUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher, AccountProfileMapper mapper) {
    return new GetUserLocalProfileUseCase(repository, dispatcher, mapper);
  }
}

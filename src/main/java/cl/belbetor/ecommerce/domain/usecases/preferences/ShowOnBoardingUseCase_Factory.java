/*
 * Supplies ShowOnBoardingUseCase instances to Dagger by pairing a PreferencesDataSource provider
 * with a CoroutineDispatcher provider. Both providers are fixed at construction, and each get call
 * pulls one value from each and forwards them to newInstance. create offers the same construction
 * as a static method.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences;

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowOnBoardingUseCase_Factory implements Factory<ShowOnBoardingUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  // The dispatcher itself is fetched afresh on each get, so whether use cases share one dispatcher
  // depends on the binding behind this provider.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShowOnBoardingUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShowOnBoardingUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ShowOnBoardingUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShowOnBoardingUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Takes already resolved dependencies, so code holding a data source and a dispatcher can build
  // the use case without any provider; get also routes through here.
  public static ShowOnBoardingUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new ShowOnBoardingUseCase(repository, dispatcher);
  }
}

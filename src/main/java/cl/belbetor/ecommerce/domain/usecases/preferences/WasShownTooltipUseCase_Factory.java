/*
 * Creates WasShownTooltipUseCase objects on demand from a PreferencesDataSource provider and a
 * CoroutineDispatcher provider held in final fields. Calling get resolves both providers in order
 * and hands the values to newInstance, and create and the constructor are the two ways to set the
 * providers.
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
public final class WasShownTooltipUseCase_Factory implements Factory<WasShownTooltipUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WasShownTooltipUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WasShownTooltipUseCase get() {
    // Nothing is cached between calls, so two get calls produce two use case objects, each built
    // from whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static WasShownTooltipUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WasShownTooltipUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // The parameter order, data source then dispatcher, has to match the use case constructor; get
  // passes its resolved values in that same order.
  public static WasShownTooltipUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new WasShownTooltipUseCase(repository, dispatcher);
  }
}

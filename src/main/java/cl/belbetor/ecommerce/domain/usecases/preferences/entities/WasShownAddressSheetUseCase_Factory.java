/*
 * Yields WasShownAddressSheetUseCase objects to Dagger by combining a PreferencesDataSource
 * provider and a CoroutineDispatcher provider. The constructor and create both store the two
 * providers. get turns them into concrete values on every call and delegates construction to
 * newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences.entities;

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
public final class WasShownAddressSheetUseCase_Factory implements Factory<WasShownAddressSheetUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WasShownAddressSheetUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WasShownAddressSheetUseCase get() {
    // Each call resolves both providers again and allocates a new use case, so callers needing one
    // shared instance must keep the result themselves.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static WasShownAddressSheetUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WasShownAddressSheetUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Direct constructor call with no checks added here; the arguments reach the use case exactly as
  // passed.
  public static WasShownAddressSheetUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new WasShownAddressSheetUseCase(repository, dispatcher);
  }
}

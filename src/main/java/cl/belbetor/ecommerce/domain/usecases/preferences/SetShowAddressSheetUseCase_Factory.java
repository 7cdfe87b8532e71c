/*
 * Creates SetShowAddressSheetUseCase instances from a PreferencesDataSource provider and an
 * IO-qualified dispatcher provider. Both are read at request time rather than at factory creation,
 * so each get() gives a new use case.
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
public final class SetShowAddressSheetUseCase_Factory implements Factory<SetShowAddressSheetUseCase> {
  /**
   * Held as a provider so the data source lookup happens inside get(), not when the factory is
   * built.
   */
  private final Provider<PreferencesDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetShowAddressSheetUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No instance is reused; two calls produce two objects.
   */
  @Override
  public SetShowAddressSheetUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetShowAddressSheetUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetShowAddressSheetUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Constructs directly from supplied values, bypassing the stored providers.
   */
  public static SetShowAddressSheetUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetShowAddressSheetUseCase(repository, dispatcher);
  }
}

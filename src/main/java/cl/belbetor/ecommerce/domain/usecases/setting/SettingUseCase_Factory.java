/*
 * Supplies SettingUseCase instances to Dagger from a SettingDataSource provider and a
 * CoroutineDispatcher provider. It has the same shape as the promotions factory: providers are
 * stored at construction, read again on every get(), and passed in constructor order to
 * newInstance, which returns a new SettingUseCase each time.
 */
package cl.belbetor.ecommerce.domain.usecases.setting;

import cl.belbetor.ecommerce.data.sources.setting.SettingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class SettingUseCase_Factory implements Factory<SettingUseCase> {
  private final Provider<SettingDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SettingUseCase_Factory(Provider<SettingDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingUseCase get() {
    // The data source goes first and the dispatcher second to match the SettingUseCase
    // constructor; the types differ, so swapping them would not compile.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SettingUseCase_Factory create(Provider<SettingDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SettingUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SettingUseCase newInstance(SettingDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SettingUseCase(repository, dispatcher);
  }
}

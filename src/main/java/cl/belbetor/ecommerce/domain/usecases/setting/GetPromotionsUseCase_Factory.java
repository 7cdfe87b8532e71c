/*
 * Supplies GetPromotionsUseCase instances to Dagger from a SettingDataSource provider and a
 * CoroutineDispatcher provider. The constructor only stores the two providers. get() reads one
 * value from each and hands them to newInstance, which calls the use case constructor, so every
 * get() returns a new object. create and newInstance are static routes for wiring code that needs
 * the factory or a single instance.
 */
package cl.belbetor.ecommerce.domain.usecases.setting;

import cl.belbetor.ecommerce.data.sources.setting.SettingDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata marks the binding unscoped, which matches get() building a fresh use case
 * on each call.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetPromotionsUseCase_Factory implements Factory<GetPromotionsUseCase> {
  private final Provider<SettingDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPromotionsUseCase_Factory(Provider<SettingDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPromotionsUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetPromotionsUseCase_Factory create(Provider<SettingDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetPromotionsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetPromotionsUseCase newInstance(SettingDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetPromotionsUseCase(repository, dispatcher);
  }
}

/*
 * Builds SubscriptionsUseCase objects from three providers: a SubscriptionsDataSource, a
 * CoroutineDispatcher and a SubscriptionsMapper. The constructor and create only capture these
 * providers. Each get() resolves them in order (data source, dispatcher, mapper) and passes the
 * results to newInstance, which calls the use-case constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions;

import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource;
import cl.belbetor.ecommerce.domain.usecases.subscriptions.mapper.SubscriptionsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class SubscriptionsUseCase_Factory implements Factory<SubscriptionsUseCase> {
  private final Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SubscriptionsMapper> mapperProvider;

  public SubscriptionsUseCase_Factory(
      Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SubscriptionsMapper> mapperProvider) {
    this.subscriptionsDataSourceProvider = subscriptionsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SubscriptionsUseCase get() {
    // Nothing is resolved until this call, so a provider whose binding is missing or failing is
    // only noticed here and not when the factory is created.
    return newInstance(subscriptionsDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static SubscriptionsUseCase_Factory create(
      Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SubscriptionsMapper> mapperProvider) {
    return new SubscriptionsUseCase_Factory(subscriptionsDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * The parameters have three distinct types, so the compiler rejects a call that mixes up their
   * order.
   */
  public static SubscriptionsUseCase newInstance(SubscriptionsDataSource subscriptionsDataSource,
      CoroutineDispatcher dispatcher, SubscriptionsMapper mapper) {
    return new SubscriptionsUseCase(subscriptionsDataSource, dispatcher, mapper);
  }
}

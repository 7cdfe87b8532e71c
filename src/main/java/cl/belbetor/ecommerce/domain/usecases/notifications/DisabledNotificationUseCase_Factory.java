/*
 * Constructs DisabledNotificationUseCase instances for the dependency injector from a
 * NotificationDataSource and a CoroutineDispatcher, each fetched through its own provider. create
 * wraps two providers in a factory, and get resolves both and hands them to newInstance.
 * newInstance is the only place in this class that calls the use case constructor, so callers
 * already holding both objects can skip the providers.
 */
package cl.belbetor.ecommerce.domain.usecases.notifications;

import cl.belbetor.ecommerce.data.sources.notifications.NotificationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DisabledNotificationUseCase_Factory implements Factory<DisabledNotificationUseCase> {
  private final Provider<NotificationDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DisabledNotificationUseCase_Factory(
      Provider<NotificationDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Asks both providers on every call, data source before dispatcher because Java evaluates
   * arguments left to right, and returns a fresh use case. This class caches nothing, so any
   * sharing depends on what the providers return.
   */
  @Override
  public DisabledNotificationUseCase get() {
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DisabledNotificationUseCase_Factory create(
      Provider<NotificationDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DisabledNotificationUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  public static DisabledNotificationUseCase newInstance(NotificationDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new DisabledNotificationUseCase(dataSource, dispatcher);
  }
}

/*
 * Supplies EnabledNotificationUseCase objects by resolving a NotificationDataSource and a
 * CoroutineDispatcher from stored providers and passing them, in that order, to the use case
 * constructor via newInstance. The injector obtains the factory through create or the constructor,
 * then calls get whenever an instance is required.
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
public final class EnabledNotificationUseCase_Factory implements Factory<EnabledNotificationUseCase> {
  private final Provider<NotificationDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers, so nothing is resolved until get runs; a null provider surfaces as
   * a NullPointerException at the first get rather than here.
   */
  public EnabledNotificationUseCase_Factory(
      Provider<NotificationDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EnabledNotificationUseCase get() {
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static EnabledNotificationUseCase_Factory create(
      Provider<NotificationDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EnabledNotificationUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  public static EnabledNotificationUseCase newInstance(NotificationDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new EnabledNotificationUseCase(dataSource, dispatcher);
  }
}

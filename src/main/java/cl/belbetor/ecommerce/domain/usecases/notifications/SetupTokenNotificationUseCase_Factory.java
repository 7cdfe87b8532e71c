/*
 * Creates SetupTokenNotificationUseCase objects for injection from a NotificationDataSource and a
 * CoroutineDispatcher, each coming from a provider held in a final field. The factory is built by
 * create or the constructor, get resolves the dependencies, and newInstance calls the use case
 * constructor with the data source first and the dispatcher second.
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
public final class SetupTokenNotificationUseCase_Factory implements Factory<SetupTokenNotificationUseCase> {
  private final Provider<NotificationDataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetupTokenNotificationUseCase_Factory(
      Provider<NotificationDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * No instance is kept between calls, so two get calls return two distinct use case objects even
   * when the providers return the same dependencies.
   */
  @Override
  public SetupTokenNotificationUseCase get() {
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static SetupTokenNotificationUseCase_Factory create(
      Provider<NotificationDataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetupTokenNotificationUseCase_Factory(dataSourceProvider, dispatcherProvider);
  }

  public static SetupTokenNotificationUseCase newInstance(NotificationDataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new SetupTokenNotificationUseCase(dataSource, dispatcher);
  }
}

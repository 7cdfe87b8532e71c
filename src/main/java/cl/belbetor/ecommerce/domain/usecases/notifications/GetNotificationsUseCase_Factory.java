/*
 * Produces GetNotificationsUseCase instances: get pulls a NotificationDataSource and a
 * CoroutineDispatcher from the two providers and routes them through newInstance, which passes the
 * data source as the use case's repository argument. create is a plain wrapper around the
 * constructor and adds no caching.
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
public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  /**
   * Typed as a NotificationDataSource provider; its value becomes the use case's repository
   * argument.
   */
  private final Provider<NotificationDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetNotificationsUseCase_Factory(
      Provider<NotificationDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call yields a new use case, because newInstance always uses new and both providers are
   * queried again each time.
   */
  @Override
  public GetNotificationsUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetNotificationsUseCase_Factory create(
      Provider<NotificationDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetNotificationsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetNotificationsUseCase newInstance(NotificationDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetNotificationsUseCase(repository, dispatcher);
  }
}

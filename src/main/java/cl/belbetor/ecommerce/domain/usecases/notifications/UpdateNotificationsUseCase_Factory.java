/*
 * Builds UpdateNotificationsUseCase instances from a NotificationDataSource, passed as the
 * repository argument, and a CoroutineDispatcher. get resolves both through the stored providers
 * and delegates to newInstance, which other code can also call directly with objects it already
 * holds.
 */
package cl.belbetor.ecommerce.domain.usecases.notifications;

import cl.belbetor.ecommerce.data.sources.notifications.NotificationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata names no scope, and the class holds no instance, so reusing a use case object
 * is left to whoever calls get.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class UpdateNotificationsUseCase_Factory implements Factory<UpdateNotificationsUseCase> {
  private final Provider<NotificationDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers untouched; both are invoked only inside get.
   */
  public UpdateNotificationsUseCase_Factory(
      Provider<NotificationDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateNotificationsUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdateNotificationsUseCase_Factory create(
      Provider<NotificationDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateNotificationsUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static UpdateNotificationsUseCase newInstance(NotificationDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new UpdateNotificationsUseCase(repository, dispatcher);
  }
}

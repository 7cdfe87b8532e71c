/*
 * Creates DeleteSubscriptionUseCase objects from two providers, a SubscriptionsDataSource and a
 * CoroutineDispatcher; no mapper is involved, unlike the three-provider factories. Construction
 * only stores the providers. Each get() resolves both of them and hands the values to newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions;

import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DeleteSubscriptionUseCase_Factory implements Factory<DeleteSubscriptionUseCase> {
  private final Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteSubscriptionUseCase_Factory(
      Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.subscriptionsDataSourceProvider = subscriptionsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteSubscriptionUseCase get() {
    // The data source is resolved before the dispatcher. Both are fetched again on every call, so
    // every use case receives whatever the providers return at that moment.
    return newInstance(subscriptionsDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DeleteSubscriptionUseCase_Factory create(
      Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteSubscriptionUseCase_Factory(subscriptionsDataSourceProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold both values can use this path, which builds the use case directly
   * without going through any provider.
   */
  public static DeleteSubscriptionUseCase newInstance(
      SubscriptionsDataSource subscriptionsDataSource, CoroutineDispatcher dispatcher) {
    return new DeleteSubscriptionUseCase(subscriptionsDataSource, dispatcher);
  }
}

/*
 * Builds SideMenuDelegateImpl objects under Dagger's Factory contract. The constructor stores five
 * providers. Each get() pulls one value from each provider and hands them, in a fixed order, to
 * newInstance, which calls the SideMenuDelegateImpl constructor unchanged. create() only wraps
 * providers in a new factory and resolves nothing. newInstance lets a caller that already holds
 * the five dependencies build a delegate without any providers. The only state is the final
 * provider fields, set once at construction.
 */
package cl.belbetor.ecommerce.ui.base.delegate;

import android.content.SharedPreferences;

import cl.belbetor.ecommerce.domain.usecases.account.GetMenuAppUseCase;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the MainDispatcher qualifier carried by one of the delegate's dependencies, so the graph
 * fills that slot from the qualified binding rather than from an unqualified one of the same type.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.MainDispatcher")
@DaggerGenerated
public final class SideMenuDelegateImpl_Factory implements Factory<SideMenuDelegateImpl> {
  private final Provider<GetMenuAppUseCase> getMenuAppUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SideMenuDelegateImpl_Factory(Provider<GetMenuAppUseCase> getMenuAppUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.getMenuAppUseCaseProvider = getMenuAppUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SideMenuDelegateImpl get() {
    // Each call asks every provider afresh and builds a new delegate, so whether two delegates
    // share the use case, preferences, Gson or dispatcher depends only on how those providers are
    // scoped.
    return newInstance(getMenuAppUseCaseProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), analyticsViewModelDelegateProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SideMenuDelegateImpl_Factory create(
      Provider<GetMenuAppUseCase> getMenuAppUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SideMenuDelegateImpl_Factory(getMenuAppUseCaseProvider, sharedPreferencesProvider, gsonProvider, analyticsViewModelDelegateProvider, coroutineDispatcherProvider);
  }

  /**
   * Plain positional pass-through to the constructor. If a dependency is added, it must go in the
   * same position here, in the fields, in the constructor, in create() and in get().
   */
  public static SideMenuDelegateImpl newInstance(GetMenuAppUseCase getMenuAppUseCase,
      SharedPreferences sharedPreferences, Gson gson,
      AnalyticsViewModelDelegate analyticsViewModelDelegate,
      CoroutineDispatcher coroutineDispatcher) {
    return new SideMenuDelegateImpl(getMenuAppUseCase, sharedPreferences, gson, analyticsViewModelDelegate, coroutineDispatcher);
  }
}

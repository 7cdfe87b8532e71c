/*
 * Produces TooltipViewModelDelegateImpl for Dagger from three providers: two tooltip preference
 * use cases and a CoroutineDispatcher. get() resolves the providers in a fixed order and delegates
 * to newInstance, which calls the constructor directly. create() only wraps the providers and
 * defers all resolution until get() is called.
 */
package cl.belbetor.ecommerce.ui.base.delegate;

import cl.belbetor.ecommerce.domain.usecases.preferences.SaveDisplayedTooltipUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.WasShownTooltipUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The MainDispatcher qualifier noted here means one of the delegate's dependencies is filled from
 * the qualified binding in the graph.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.MainDispatcher")
@DaggerGenerated
public final class TooltipViewModelDelegateImpl_Factory implements Factory<TooltipViewModelDelegateImpl> {
  private final Provider<WasShownTooltipUseCase> wasShownTooltipUseCaseProvider;

  private final Provider<SaveDisplayedTooltipUseCase> saveDisplayedTooltipUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public TooltipViewModelDelegateImpl_Factory(
      Provider<WasShownTooltipUseCase> wasShownTooltipUseCaseProvider,
      Provider<SaveDisplayedTooltipUseCase> saveDisplayedTooltipUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.wasShownTooltipUseCaseProvider = wasShownTooltipUseCaseProvider;
    this.saveDisplayedTooltipUseCaseProvider = saveDisplayedTooltipUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public TooltipViewModelDelegateImpl get() {
    // A new delegate is built on each call. Both use cases are fetched from their providers every
    // time, so any sharing between delegates is decided by how the providers are scoped, not by
    // this factory.
    return newInstance(wasShownTooltipUseCaseProvider.get(), saveDisplayedTooltipUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static TooltipViewModelDelegateImpl_Factory create(
      Provider<WasShownTooltipUseCase> wasShownTooltipUseCaseProvider,
      Provider<SaveDisplayedTooltipUseCase> saveDisplayedTooltipUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new TooltipViewModelDelegateImpl_Factory(wasShownTooltipUseCaseProvider, saveDisplayedTooltipUseCaseProvider, coroutineDispatcherProvider);
  }

  /**
   * Usable without the graph, for example in tests, by passing the two use cases and a dispatcher
   * directly.
   */
  public static TooltipViewModelDelegateImpl newInstance(
      WasShownTooltipUseCase wasShownTooltipUseCase,
      SaveDisplayedTooltipUseCase saveDisplayedTooltipUseCase,
      CoroutineDispatcher coroutineDispatcher) {
    return new TooltipViewModelDelegateImpl(wasShownTooltipUseCase, saveDisplayedTooltipUseCase, coroutineDispatcher);
  }
}

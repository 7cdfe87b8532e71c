/*
 * Builds MaintenanceViewModel instances for dependency injection. The factory holds one provider
 * for ListenerConfigUseCase and one for ShowOnBoardingUseCase, and asks them for values only when
 * get is called; it then hands both results to newInstance, which calls the constructor. create
 * wraps the providers without resolving them, while newInstance skips providers entirely for
 * callers that already hold both use cases.
 */
package cl.belbetor.ecommerce.ui.maintenance;

import cl.belbetor.ecommerce.domain.usecases.preferences.ShowOnBoardingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.ListenerConfigUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  private final Provider<ShowOnBoardingUseCase> showOnBoardingUseCaseProvider;

  public MaintenanceViewModel_Factory(
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<ShowOnBoardingUseCase> showOnBoardingUseCaseProvider) {
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.showOnBoardingUseCaseProvider = showOnBoardingUseCaseProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // Resolves the listener-config provider before the onboarding one, matching the constructor's
    // parameter order; each call returns a new MaintenanceViewModel.
    return newInstance(listenerConfigUseCaseProvider.get(), showOnBoardingUseCaseProvider.get());
  }

  public static MaintenanceViewModel_Factory create(
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<ShowOnBoardingUseCase> showOnBoardingUseCaseProvider) {
    return new MaintenanceViewModel_Factory(listenerConfigUseCaseProvider, showOnBoardingUseCaseProvider);
  }

  public static MaintenanceViewModel newInstance(ListenerConfigUseCase listenerConfigUseCase,
      ShowOnBoardingUseCase showOnBoardingUseCase) {
    return new MaintenanceViewModel(listenerConfigUseCase, showOnBoardingUseCase);
  }
}

/*
 * Builds HealthNeedsViewModel objects for Dagger's graph from six Provider inputs: a customer-info
 * delegate, three health-needs use cases for content, subscriptions and subscribed products, and
 * two use cases that read and set the onboarding flag. The graph calls create once with the
 * providers and keeps the factory. Each later get call pulls one value from every provider and
 * hands them to the static newInstance, the one place the view model constructor is called. Code
 * that already holds the six dependencies can call newInstance directly and skip the providers.
 */
package cl.belbetor.ecommerce.ui.healthneeds.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.healthNeeds.GetHealthNeedsContentUseCase;
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.GetHealthNeedsSubscribedProductsUseCase;
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.GetHealthNeedsSubscriptionsUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowHealthNeedsOnBoardingUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowHealthNeedsOnBoardingUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HealthNeedsViewModel_Factory implements Factory<HealthNeedsViewModel> {
  // Each Provider field is final and set once in the constructor. None is checked for null, so a
  // null provider only shows up as a NullPointerException when get calls it.
  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<GetHealthNeedsContentUseCase> getHealthNeedsContentUseCaseProvider;

  private final Provider<GetHealthNeedsSubscriptionsUseCase> getHealthNeedsSubscriptionsUseCaseProvider;

  private final Provider<GetHealthNeedsSubscribedProductsUseCase> getHealthNeedsSubscribedProductsUseCaseProvider;

  private final Provider<ShowHealthNeedsOnBoardingUseCase> showHealthNeedsOnBoardingUseCaseProvider;

  // Holds the SetShowHealthNeedsOnBoardingUseCase provider, whose value fills the sixth and last
  // constructor slot.
  private final Provider<SetShowHealthNeedsOnBoardingUseCase> setShownHealthNeedsOnBoardingUseCaseProvider;

  public HealthNeedsViewModel_Factory(
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<GetHealthNeedsContentUseCase> getHealthNeedsContentUseCaseProvider,
      Provider<GetHealthNeedsSubscriptionsUseCase> getHealthNeedsSubscriptionsUseCaseProvider,
      Provider<GetHealthNeedsSubscribedProductsUseCase> getHealthNeedsSubscribedProductsUseCaseProvider,
      Provider<ShowHealthNeedsOnBoardingUseCase> showHealthNeedsOnBoardingUseCaseProvider,
      Provider<SetShowHealthNeedsOnBoardingUseCase> setShownHealthNeedsOnBoardingUseCaseProvider) {
    // These are assignments only. The constructor never calls a provider, so building the factory
    // creates none of the dependencies.
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.getHealthNeedsContentUseCaseProvider = getHealthNeedsContentUseCaseProvider;
    this.getHealthNeedsSubscriptionsUseCaseProvider = getHealthNeedsSubscriptionsUseCaseProvider;
    this.getHealthNeedsSubscribedProductsUseCaseProvider = getHealthNeedsSubscribedProductsUseCaseProvider;
    this.showHealthNeedsOnBoardingUseCaseProvider = showHealthNeedsOnBoardingUseCaseProvider;
    this.setShownHealthNeedsOnBoardingUseCaseProvider = setShownHealthNeedsOnBoardingUseCaseProvider;
  }

  @Override
  public HealthNeedsViewModel get() {
    // Java evaluates the six get calls left to right, so the providers are asked in field order,
    // each once per call, and all values exist before the constructor runs. If one provider
    // throws, the later ones are not called and no view model is made. Every call asks the
    // providers again, so whether two view models share a dependency depends on how each binding
    // is scoped, not on this factory.
    return newInstance(customerInfoDelegateProvider.get(), getHealthNeedsContentUseCaseProvider.get(), getHealthNeedsSubscriptionsUseCaseProvider.get(), getHealthNeedsSubscribedProductsUseCaseProvider.get(), showHealthNeedsOnBoardingUseCaseProvider.get(), setShownHealthNeedsOnBoardingUseCaseProvider.get());
  }

  public static HealthNeedsViewModel_Factory create(
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<GetHealthNeedsContentUseCase> getHealthNeedsContentUseCaseProvider,
      Provider<GetHealthNeedsSubscriptionsUseCase> getHealthNeedsSubscriptionsUseCaseProvider,
      Provider<GetHealthNeedsSubscribedProductsUseCase> getHealthNeedsSubscribedProductsUseCaseProvider,
      Provider<ShowHealthNeedsOnBoardingUseCase> showHealthNeedsOnBoardingUseCaseProvider,
      Provider<SetShowHealthNeedsOnBoardingUseCase> setShownHealthNeedsOnBoardingUseCaseProvider) {
    // Static entry point for the graph; it forwards the six providers unchanged and in the same
    // order to the constructor.
    return new HealthNeedsViewModel_Factory(customerInfoDelegateProvider, getHealthNeedsContentUseCaseProvider, getHealthNeedsSubscriptionsUseCaseProvider, getHealthNeedsSubscribedProductsUseCaseProvider, showHealthNeedsOnBoardingUseCaseProvider, setShownHealthNeedsOnBoardingUseCaseProvider);
  }

  // Arguments go to HealthNeedsViewModel by position. The parameter order here, in create, in the
  // constructor and in get must stay the same. No checks are added, so null arguments reach the
  // view model as they are.
  public static HealthNeedsViewModel newInstance(CustomerInfoDelegate customerInfoDelegate,
      GetHealthNeedsContentUseCase getHealthNeedsContentUseCase,
      GetHealthNeedsSubscriptionsUseCase getHealthNeedsSubscriptionsUseCase,
      GetHealthNeedsSubscribedProductsUseCase getHealthNeedsSubscribedProductsUseCase,
      ShowHealthNeedsOnBoardingUseCase showHealthNeedsOnBoardingUseCase,
      SetShowHealthNeedsOnBoardingUseCase setShownHealthNeedsOnBoardingUseCase) {
    return new HealthNeedsViewModel(customerInfoDelegate, getHealthNeedsContentUseCase, getHealthNeedsSubscriptionsUseCase, getHealthNeedsSubscribedProductsUseCase, showHealthNeedsOnBoardingUseCase, setShownHealthNeedsOnBoardingUseCase);
  }
}

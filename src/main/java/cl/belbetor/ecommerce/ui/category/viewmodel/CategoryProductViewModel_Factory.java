/*
 * Builds CategoryProductViewModel instances from seven providers for dependency injection. The
 * constructor or create only records the providers. Each later get() pulls one value from every
 * provider and passes them through newInstance to the view model constructor, so every request
 * yields a fresh view model. Basket, customer, analytics and search-filter behaviour reach the
 * view model as delegates, and the inventory state arrives as a StateFlow.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

/**
 * No scope is recorded, and the InventoryId qualifier is listed among the inputs. Whether two view
 * models share a dependency depends only on the providers supplied, because this class keeps no
 * instance of its own.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CategoryProductViewModel_Factory implements Factory<CategoryProductViewModel> {
  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  // Yields the StateFlow itself, not its current value, so the view model sees inventory updates
  // after construction.
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider;

  private final Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider;

  // Supplies the SearchFilterDelegate, the only input here that CartViewModel_Factory does not
  // also take.
  private final Provider<SearchFilterDelegate> searchFilterDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  // Keeps the seven providers in final fields without resolving them. Passing null is not rejected
  // until get() dereferences it.
  public CategoryProductViewModel_Factory(
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider,
      Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider,
      Provider<SearchFilterDelegate> searchFilterDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.getHealthNeedsTermsAndConditionsUseCaseProvider = getHealthNeedsTermsAndConditionsUseCaseProvider;
    this.addProductsHealthNeedsUseCaseProvider = addProductsHealthNeedsUseCaseProvider;
    this.searchFilterDelegateProvider = searchFilterDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  // Resolves the providers in argument order, left to right. An exception from any provider stops
  // construction, and the values already obtained are discarded.
  @Override
  public CategoryProductViewModel get() {
    return newInstance(basketViewModelDelegateProvider.get(), inventoryStatusProvider.get(), getHealthNeedsTermsAndConditionsUseCaseProvider.get(), addProductsHealthNeedsUseCaseProvider.get(), searchFilterDelegateProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  // Static alternative to the constructor with the same parameter order. It performs no lookups.
  public static CategoryProductViewModel_Factory create(
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider,
      Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider,
      Provider<SearchFilterDelegate> searchFilterDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new CategoryProductViewModel_Factory(basketViewModelDelegateProvider, inventoryStatusProvider, getHealthNeedsTermsAndConditionsUseCaseProvider, addProductsHealthNeedsUseCaseProvider, searchFilterDelegateProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  // Creates the view model directly from instances, bypassing providers. The argument order must
  // track the CategoryProductViewModel constructor, since arguments are matched by position.
  public static CategoryProductViewModel newInstance(
      BasketViewModelDelegate basketViewModelDelegate, StateFlow<InventoryUiState> inventoryStatus,
      GetHealthNeedsTermsAndConditionsUseCase getHealthNeedsTermsAndConditionsUseCase,
      AddProductsHealthNeedsUseCase addProductsHealthNeedsUseCase,
      SearchFilterDelegate searchFilterDelegate, CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    return new CategoryProductViewModel(basketViewModelDelegate, inventoryStatus, getHealthNeedsTermsAndConditionsUseCase, addProductsHealthNeedsUseCase, searchFilterDelegate, customerInfoDelegate, analyticsViewModelDelegate);
  }
}

/*
 * Builds CartViewModel instances for dependency injection. Eleven providers are held from
 * construction, and each get() call asks every provider for a value and passes the results to the
 * view model constructor through newInstance. Nothing is resolved when the factory itself is
 * created, so each dependency is obtained only when a view model is requested. Each get() returns
 * a new CartViewModel. The static create and newInstance methods expose the same two steps
 * separately: wiring the providers, and building from values already in hand.
 */
package cl.belbetor.ecommerce.ui.cart.viewmodel;

import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper;
import cl.belbetor.ecommerce.domain.usecases.basket.GetBasketProductsSummaryUseCase;
import cl.belbetor.ecommerce.domain.usecases.basket.RefreshCheckoutBasketUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.GetRemoteConfigUseCase;
import unnamed.RemoteConfigUseCase;

/**
 * The metadata records no scope and lists the InventoryId qualifier among the inputs. The class
 * caches nothing, so any sharing of instances between view models comes from the providers passed
 * in.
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
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  // Supplies the GetBasketProductsSummaryUseCase that becomes the first constructor argument,
  // whatever the field name suggests.
  private final Provider<GetBasketProductsSummaryUseCase> getBasketDetailUseCaseProvider;

  // Holds a provider of RefreshCheckoutBasketUseCase, not of any session type. Its value is the
  // second constructor argument.
  private final Provider<RefreshCheckoutBasketUseCase> sessionUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  private final Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider;

  private final Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider;

  private final Provider<ProductSummaryMapper> productSummaryMapperProvider;

  // Returns the StateFlow object itself, so the view model receives the flow and can follow later
  // InventoryUiState values, not a single snapshot.
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  // Only stores the providers and calls get on none of them. A null provider is accepted here and
  // fails with a NullPointerException only when get() is later called.
  public CartViewModel_Factory(Provider<GetBasketProductsSummaryUseCase> getBasketDetailUseCaseProvider,
      Provider<RefreshCheckoutBasketUseCase> sessionUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider,
      Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider,
      Provider<ProductSummaryMapper> productSummaryMapperProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.getBasketDetailUseCaseProvider = getBasketDetailUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.addProductsHealthNeedsUseCaseProvider = addProductsHealthNeedsUseCaseProvider;
    this.getHealthNeedsTermsAndConditionsUseCaseProvider = getHealthNeedsTermsAndConditionsUseCaseProvider;
    this.productSummaryMapperProvider = productSummaryMapperProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  // The providers are asked one at a time, left to right in argument order, as Java evaluates
  // arguments. If the fifth one throws, the first four values have already been obtained, no view
  // model is built, and the exception reaches the caller.
  @Override
  public CartViewModel get() {
    return newInstance(getBasketDetailUseCaseProvider.get(), sessionUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), addProductsHealthNeedsUseCaseProvider.get(), getHealthNeedsTermsAndConditionsUseCaseProvider.get(), productSummaryMapperProvider.get(), inventoryStatusProvider.get(), basketViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  // Static counterpart of the constructor for code that wires factories together. Like the
  // constructor, it resolves no dependency.
  public static CartViewModel_Factory create(
      Provider<GetBasketProductsSummaryUseCase> getBasketDetailUseCaseProvider,
      Provider<RefreshCheckoutBasketUseCase> sessionUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider,
      Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider,
      Provider<ProductSummaryMapper> productSummaryMapperProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new CartViewModel_Factory(getBasketDetailUseCaseProvider, sessionUseCaseProvider, remoteConfigUseCaseProvider, getRemoteConfigUseCaseProvider, addProductsHealthNeedsUseCaseProvider, getHealthNeedsTermsAndConditionsUseCaseProvider, productSummaryMapperProvider, inventoryStatusProvider, basketViewModelDelegateProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  // Builds a view model from ready instances without touching any provider, for callers that
  // already hold every dependency.
  public static CartViewModel newInstance(GetBasketProductsSummaryUseCase getBasketDetailUseCase,
      RefreshCheckoutBasketUseCase sessionUseCase, RemoteConfigUseCase remoteConfigUseCase,
      GetRemoteConfigUseCase getRemoteConfigUseCase,
      AddProductsHealthNeedsUseCase addProductsHealthNeedsUseCase,
      GetHealthNeedsTermsAndConditionsUseCase getHealthNeedsTermsAndConditionsUseCase,
      ProductSummaryMapper productSummaryMapper, StateFlow<InventoryUiState> inventoryStatus,
      BasketViewModelDelegate basketViewModelDelegate, CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    // Arguments are positional, so their order here and in get() must follow the CartViewModel
    // constructor's parameter order exactly.
    return new CartViewModel(getBasketDetailUseCase, sessionUseCase, remoteConfigUseCase, getRemoteConfigUseCase, addProductsHealthNeedsUseCase, getHealthNeedsTermsAndConditionsUseCase, productSummaryMapper, inventoryStatus, basketViewModelDelegate, customerInfoDelegate, analyticsViewModelDelegate);
  }
}

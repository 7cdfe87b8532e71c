/*
 * Creates DetailProductViewModel objects from fourteen injected dependencies: use cases, a summary
 * mapper, an inventory state flow and four view model delegates. The constructor stores fourteen
 * providers and reads none of them. Each get() call reads every provider once, in a fixed order,
 * and passes the values to newInstance, which calls the view model constructor with the same
 * arguments in the same order. The static create method wraps a set of providers in a factory.
 * newInstance is also the route for code that already holds the fourteen values and needs no
 * providers.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel;

import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper;
import cl.belbetor.ecommerce.domain.usecases.detail.DetailProductUseCase;
import cl.belbetor.ecommerce.domain.usecases.detail.ProductIsFavoriteUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.AddProductsHealthNeedsUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.CreateViewRecoUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetHealthNeedsTermsAndConditionsUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetProductsHealthNeedsUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.ListenerConfigUseCase;

/**
 * The scope metadata is empty, so the binding is unscoped and every get() builds a new view model.
 * The qualifier metadata names InventoryId, which means one of the dependencies is bound under
 * that qualifier and not under its plain type.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
public final class DetailProductViewModel_Factory implements Factory<DetailProductViewModel> {
  /**
   * The provider fields are final and are set only in the constructor, so the set of dependency
   * sources is fixed for the life of the factory.
   */
  private final Provider<DetailProductUseCase> detailProductUseCaseProvider;

  private final Provider<ProductIsFavoriteUseCase> productIsFavoriteUseCaseProvider;

  private final Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider;

  private final Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider;

  private final Provider<CreateViewRecoUseCase> createViewRecoUseCaseProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  private final Provider<GetProductsHealthNeedsUseCase> getProductsHealthNeedsUseCaseProvider;

  private final Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider;

  private final Provider<ProductSummaryMapper> productSummaryMapperProvider;

  /**
   * This provider yields the StateFlow object itself, not a snapshot of its current value. The
   * view model therefore gets a flow it can keep observing for inventory state changes after
   * construction.
   */
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  /**
   * The basket, wishlist, customer info and analytics delegates arrive last, after the use cases,
   * the mapper and the inventory flow. get(), create and newInstance all keep this same order.
   */
  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<WishlistViewModelDelegate> wishlistViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  /**
   * The constructor only assigns fields. It runs no checks, so a null provider goes unnoticed
   * until get() calls it.
   */
  public DetailProductViewModel_Factory(
      Provider<DetailProductUseCase> detailProductUseCaseProvider,
      Provider<ProductIsFavoriteUseCase> productIsFavoriteUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider,
      Provider<CreateViewRecoUseCase> createViewRecoUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<GetProductsHealthNeedsUseCase> getProductsHealthNeedsUseCaseProvider,
      Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider,
      Provider<ProductSummaryMapper> productSummaryMapperProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<WishlistViewModelDelegate> wishlistViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.detailProductUseCaseProvider = detailProductUseCaseProvider;
    this.productIsFavoriteUseCaseProvider = productIsFavoriteUseCaseProvider;
    this.getProductRecommendationsUseCaseProvider = getProductRecommendationsUseCaseProvider;
    this.getHealthNeedsTermsAndConditionsUseCaseProvider = getHealthNeedsTermsAndConditionsUseCaseProvider;
    this.createViewRecoUseCaseProvider = createViewRecoUseCaseProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.getProductsHealthNeedsUseCaseProvider = getProductsHealthNeedsUseCaseProvider;
    this.addProductsHealthNeedsUseCaseProvider = addProductsHealthNeedsUseCaseProvider;
    this.productSummaryMapperProvider = productSummaryMapperProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.wishlistViewModelDelegateProvider = wishlistViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public DetailProductViewModel get() {
    // The fourteen provider reads run left to right, so any provider that does work when read does
    // it in this order. If one of them throws, no view model is created and the providers after it
    // are not read. Adding a dependency means adding it in the same position here, in both static
    // methods, in the constructor and in the fields.
    return newInstance(detailProductUseCaseProvider.get(), productIsFavoriteUseCaseProvider.get(), getProductRecommendationsUseCaseProvider.get(), getHealthNeedsTermsAndConditionsUseCaseProvider.get(), createViewRecoUseCaseProvider.get(), listenerConfigUseCaseProvider.get(), getProductsHealthNeedsUseCaseProvider.get(), addProductsHealthNeedsUseCaseProvider.get(), productSummaryMapperProvider.get(), inventoryStatusProvider.get(), basketViewModelDelegateProvider.get(), wishlistViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  /**
   * Static entry point that builds the factory. It passes the providers through in the same
   * fourteen-position order the constructor uses.
   */
  public static DetailProductViewModel_Factory create(
      Provider<DetailProductUseCase> detailProductUseCaseProvider,
      Provider<ProductIsFavoriteUseCase> productIsFavoriteUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<GetHealthNeedsTermsAndConditionsUseCase> getHealthNeedsTermsAndConditionsUseCaseProvider,
      Provider<CreateViewRecoUseCase> createViewRecoUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<GetProductsHealthNeedsUseCase> getProductsHealthNeedsUseCaseProvider,
      Provider<AddProductsHealthNeedsUseCase> addProductsHealthNeedsUseCaseProvider,
      Provider<ProductSummaryMapper> productSummaryMapperProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<WishlistViewModelDelegate> wishlistViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new DetailProductViewModel_Factory(detailProductUseCaseProvider, productIsFavoriteUseCaseProvider, getProductRecommendationsUseCaseProvider, getHealthNeedsTermsAndConditionsUseCaseProvider, createViewRecoUseCaseProvider, listenerConfigUseCaseProvider, getProductsHealthNeedsUseCaseProvider, addProductsHealthNeedsUseCaseProvider, productSummaryMapperProvider, inventoryStatusProvider, basketViewModelDelegateProvider, wishlistViewModelDelegateProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * The parameter list mirrors the view model constructor exactly. Several parameters carry short
   * names, but their types still determine what each one receives. Two parameters of the same type
   * could be swapped without a compile error, so keep the order in step with get().
   */
  public static DetailProductViewModel newInstance(DetailProductUseCase dpuc,
      ProductIsFavoriteUseCase pifuc, GetProductRecommendationsUseCase gpruc,
      GetHealthNeedsTermsAndConditionsUseCase ghntacuc, CreateViewRecoUseCase cvruc,
      ListenerConfigUseCase listenerConfigUseCase, GetProductsHealthNeedsUseCase gphnuc,
      AddProductsHealthNeedsUseCase aphnuc, ProductSummaryMapper mapper,
      StateFlow<InventoryUiState> inventoryStatus, BasketViewModelDelegate basketViewModelDelegate,
      WishlistViewModelDelegate wishlistViewModelDelegate,
      CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    // Passes every argument straight through. The StateFlow reference goes in unchanged, so the
    // view model observes the same flow object the caller supplied.
    return new DetailProductViewModel(dpuc, pifuc, gpruc, ghntacuc, cvruc, listenerConfigUseCase, gphnuc, aphnuc, mapper, inventoryStatus, basketViewModelDelegate, wishlistViewModelDelegate, customerInfoDelegate, analyticsViewModelDelegate);
  }
}

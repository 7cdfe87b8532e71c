/*
 * Builds OrderDetailViewModel instances from eight providers: the SavedStateHandle, the
 * GetOrderByIdUseCase, GetProductsSummaryUseCase, DownloadInvoiceOrderUseCase,
 * GetPrescriptionDataByOrderUseCase and SavePrescriptionImagesUseCase use cases, and the basket
 * and favourite-store delegates. The providers are held unresolved from construction or create
 * until get, which asks each one for a value and forwards the eight results to newInstance.
 * newInstance calls the OrderDetailViewModel constructor with the same parameters in the same
 * order. The constructor, create, newInstance and the get call must therefore stay aligned when a
 * dependency is added or removed.
 */
package cl.belbetor.ecommerce.ui.orders.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cl.belbetor.ecommerce.domain.usecases.order.DownloadInvoiceOrderUseCase;
import cl.belbetor.ecommerce.domain.usecases.order.GetOrderByIdUseCase;
import cl.belbetor.ecommerce.domain.usecases.order.GetPrescriptionDataByOrderUseCase;
import cl.belbetor.ecommerce.domain.usecases.order.SavePrescriptionImagesUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetProductsSummaryUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  /**
   * SavedStateHandle is the AndroidX saved-state holder for a ViewModel; it is read through a
   * provider like the other dependencies, so a handle is looked up only when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider;

  private final Provider<GetProductsSummaryUseCase> getProductsSummaryUseCaseProvider;

  private final Provider<DownloadInvoiceOrderUseCase> downloadInvoiceOrderUseCaseProvider;

  private final Provider<GetPrescriptionDataByOrderUseCase> getPrescriptionDataByOrderUseCaseProvider;

  private final Provider<SavePrescriptionImagesUseCase> savePrescriptionImagesUseCaseProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider;

  /**
   * Assigns the providers without calling them, so constructing the factory never triggers
   * dependency lookup; a null provider is not rejected here and would fail only when get
   * dereferences it.
   */
  public OrderDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider,
      Provider<GetProductsSummaryUseCase> getProductsSummaryUseCaseProvider,
      Provider<DownloadInvoiceOrderUseCase> downloadInvoiceOrderUseCaseProvider,
      Provider<GetPrescriptionDataByOrderUseCase> getPrescriptionDataByOrderUseCaseProvider,
      Provider<SavePrescriptionImagesUseCase> savePrescriptionImagesUseCaseProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getOrderByIdUseCaseProvider = getOrderByIdUseCaseProvider;
    this.getProductsSummaryUseCaseProvider = getProductsSummaryUseCaseProvider;
    this.downloadInvoiceOrderUseCaseProvider = downloadInvoiceOrderUseCaseProvider;
    this.getPrescriptionDataByOrderUseCaseProvider = getPrescriptionDataByOrderUseCaseProvider;
    this.savePrescriptionImagesUseCaseProvider = savePrescriptionImagesUseCaseProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.favoriteStoreViewModelDelegateProvider = favoriteStoreViewModelDelegateProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Reads the eight providers left to right in the order of the OrderDetailViewModel
    // constructor; a provider that throws prevents the later ones from being read, and no view
    // model is returned. Each successful call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), getOrderByIdUseCaseProvider.get(), getProductsSummaryUseCaseProvider.get(), downloadInvoiceOrderUseCaseProvider.get(), getPrescriptionDataByOrderUseCaseProvider.get(), savePrescriptionImagesUseCaseProvider.get(), basketViewModelDelegateProvider.get(), favoriteStoreViewModelDelegateProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it offers a static entry point and resolves none of the
   * providers.
   */
  public static OrderDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetOrderByIdUseCase> getOrderByIdUseCaseProvider,
      Provider<GetProductsSummaryUseCase> getProductsSummaryUseCaseProvider,
      Provider<DownloadInvoiceOrderUseCase> downloadInvoiceOrderUseCaseProvider,
      Provider<GetPrescriptionDataByOrderUseCase> getPrescriptionDataByOrderUseCaseProvider,
      Provider<SavePrescriptionImagesUseCase> savePrescriptionImagesUseCaseProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    return new OrderDetailViewModel_Factory(savedStateHandleProvider, getOrderByIdUseCaseProvider, getProductsSummaryUseCaseProvider, downloadInvoiceOrderUseCaseProvider, getPrescriptionDataByOrderUseCaseProvider, savePrescriptionImagesUseCaseProvider, basketViewModelDelegateProvider, favoriteStoreViewModelDelegateProvider);
  }

  /**
   * Builds the view model from ready dependencies with no providers involved; because every
   * parameter has a distinct type, a mismatched argument order is a compile error rather than a
   * silent swap.
   */
  public static OrderDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetOrderByIdUseCase getOrderByIdUseCase,
      GetProductsSummaryUseCase getProductsSummaryUseCase,
      DownloadInvoiceOrderUseCase downloadInvoiceOrderUseCase,
      GetPrescriptionDataByOrderUseCase getPrescriptionDataByOrderUseCase,
      SavePrescriptionImagesUseCase savePrescriptionImagesUseCase,
      BasketViewModelDelegate basketViewModelDelegate,
      FavoriteStoreViewModelDelegate favoriteStoreViewModelDelegate) {
    return new OrderDetailViewModel(savedStateHandle, getOrderByIdUseCase, getProductsSummaryUseCase, downloadInvoiceOrderUseCase, getPrescriptionDataByOrderUseCase, savePrescriptionImagesUseCase, basketViewModelDelegate, favoriteStoreViewModelDelegate);
  }
}

/*
 * Creates ConsultStockMapViewModel objects for Dagger from seven providers: three use cases and
 * four delegate objects. Construction and create() only keep the providers. get() resolves each of
 * them in turn and hands the results to newInstance, which runs the view model's constructor. The
 * factory keeps no instance between calls, so each get() returns a new view model. Whether a
 * delegate returned by its provider is shared with other view models depends on how that type is
 * bound, not on this class. @QualifierMetadata lists no qualifier, so every dependency here is
 * matched by its type alone.
 */
package cl.belbetor.ecommerce.ui.querystock.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.product.GetProductsSummaryUseCase;
import cl.belbetor.ecommerce.domain.usecases.storerange.GetProductStockByCommuneUseCase;
import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate;
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsultStockMapViewModel_Factory implements Factory<ConsultStockMapViewModel> {
  /**
   * Each provider field is final and set once. It is read only inside get(), so a provider that
   * returns a fresh object per call gives every new view model its own dependency.
   */
  private final Provider<StoreRangeUseCase> storeRangeUseCaseProvider;

  private final Provider<GetProductStockByCommuneUseCase> getProductStockByCommuneUseCaseProvider;

  private final Provider<GetProductsSummaryUseCase> getProductsSummaryUseCaseProvider;

  private final Provider<SectorDelegate> sectorDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AddressViewModelDelegate> addressViewModelDelegateProvider;

  private final Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider;

  /**
   * Parameter order must match the order in create() and the field assignments below. Swapping two
   * providers of different types would not compile, which guards against miswiring.
   */
  public ConsultStockMapViewModel_Factory(Provider<StoreRangeUseCase> storeRangeUseCaseProvider,
      Provider<GetProductStockByCommuneUseCase> getProductStockByCommuneUseCaseProvider,
      Provider<GetProductsSummaryUseCase> getProductsSummaryUseCaseProvider,
      Provider<SectorDelegate> sectorDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    // Plain assignments with no null checks; a missing provider only fails later, when get() calls
    // it.
    this.storeRangeUseCaseProvider = storeRangeUseCaseProvider;
    this.getProductStockByCommuneUseCaseProvider = getProductStockByCommuneUseCaseProvider;
    this.getProductsSummaryUseCaseProvider = getProductsSummaryUseCaseProvider;
    this.sectorDelegateProvider = sectorDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.addressViewModelDelegateProvider = addressViewModelDelegateProvider;
    this.favoriteStoreViewModelDelegateProvider = favoriteStoreViewModelDelegateProvider;
  }

  @Override
  public ConsultStockMapViewModel get() {
    // Calls every provider's get() exactly once per view model, in constructor order. If any
    // provider throws, no view model is created and the exception reaches the caller of this
    // method.
    return newInstance(storeRangeUseCaseProvider.get(), getProductStockByCommuneUseCaseProvider.get(), getProductsSummaryUseCaseProvider.get(), sectorDelegateProvider.get(), customerInfoDelegateProvider.get(), addressViewModelDelegateProvider.get(), favoriteStoreViewModelDelegateProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It lets callers build the factory
   * without naming the constructor, and it resolves nothing.
   */
  public static ConsultStockMapViewModel_Factory create(
      Provider<StoreRangeUseCase> storeRangeUseCaseProvider,
      Provider<GetProductStockByCommuneUseCase> getProductStockByCommuneUseCaseProvider,
      Provider<GetProductsSummaryUseCase> getProductsSummaryUseCaseProvider,
      Provider<SectorDelegate> sectorDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    return new ConsultStockMapViewModel_Factory(storeRangeUseCaseProvider, getProductStockByCommuneUseCaseProvider, getProductsSummaryUseCaseProvider, sectorDelegateProvider, customerInfoDelegateProvider, addressViewModelDelegateProvider, favoriteStoreViewModelDelegateProvider);
  }

  /**
   * Direct construction from resolved dependencies, skipping the providers. get() routes through
   * here, so changes to the view model's constructor are made in this call and in the argument
   * list of get().
   */
  public static ConsultStockMapViewModel newInstance(StoreRangeUseCase storeRangeUseCase,
      GetProductStockByCommuneUseCase getProductStockByCommuneUseCase,
      GetProductsSummaryUseCase getProductsSummaryUseCase, SectorDelegate sectorDelegate,
      CustomerInfoDelegate customerInfoDelegate,
      AddressViewModelDelegate addressViewModelDelegate,
      FavoriteStoreViewModelDelegate favoriteStoreViewModelDelegate) {
    return new ConsultStockMapViewModel(storeRangeUseCase, getProductStockByCommuneUseCase, getProductsSummaryUseCase, sectorDelegate, customerInfoDelegate, addressViewModelDelegate, favoriteStoreViewModelDelegate);
  }
}

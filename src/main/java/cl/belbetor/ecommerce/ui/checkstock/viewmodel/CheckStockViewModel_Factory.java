/*
 * Creates CheckStockViewModel instances for Dagger from seven providers: a store range use case, a
 * mapper, a listener config use case and four UI delegates. Construction only stores the
 * providers. get() resolves all seven at call time and passes them to newInstance, which forwards
 * them by position to the view model constructor. create() builds the factory from providers, and
 * newInstance() builds the view model straight from resolved values.
 */
package cl.belbetor.ecommerce.ui.checkstock.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate;
import cl.belbetor.ecommerce.ui.checkstock.mapper.CheckStockMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.ListenerConfigUseCase;

/**
 * Neither a scope nor a qualifier is recorded, so every dependency comes from its plain,
 * unqualified binding and each get() returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckStockViewModel_Factory implements Factory<CheckStockViewModel> {
  /**
   * There is one provider per constructor parameter of CheckStockViewModel. They are kept
   * unresolved, so the dependencies they supply are only obtained when a view model is actually
   * requested.
   */
  private final Provider<StoreRangeUseCase> storeRangeUseCaseProvider;

  private final Provider<CheckStockMapper> mapperProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  private final Provider<AddressViewModelDelegate> addressViewModelDelegateProvider;

  private final Provider<MapViewModelDelegate> mapViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider;

  public CheckStockViewModel_Factory(Provider<StoreRangeUseCase> storeRangeUseCaseProvider,
      Provider<CheckStockMapper> mapperProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<MapViewModelDelegate> mapViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    // No null checks are made here, so a null provider surfaces as a NullPointerException only at
    // the first get().
    this.storeRangeUseCaseProvider = storeRangeUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.addressViewModelDelegateProvider = addressViewModelDelegateProvider;
    this.mapViewModelDelegateProvider = mapViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.favoriteStoreViewModelDelegateProvider = favoriteStoreViewModelDelegateProvider;
  }

  @Override
  public CheckStockViewModel get() {
    // Providers are queried left to right in constructor order. An exception from one, for example
    // the mapper provider, stops the call before the delegate providers are asked, and no view
    // model is built.
    return newInstance(storeRangeUseCaseProvider.get(), mapperProvider.get(), listenerConfigUseCaseProvider.get(), addressViewModelDelegateProvider.get(), mapViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), favoriteStoreViewModelDelegateProvider.get());
  }

  public static CheckStockViewModel_Factory create(
      Provider<StoreRangeUseCase> storeRangeUseCaseProvider,
      Provider<CheckStockMapper> mapperProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<MapViewModelDelegate> mapViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    return new CheckStockViewModel_Factory(storeRangeUseCaseProvider, mapperProvider, listenerConfigUseCaseProvider, addressViewModelDelegateProvider, mapViewModelDelegateProvider, customerInfoDelegateProvider, favoriteStoreViewModelDelegateProvider);
  }

  /**
   * Every parameter type differs, so a swapped argument here or in get() fails to compile rather
   * than passing a wrong dependency.
   */
  public static CheckStockViewModel newInstance(StoreRangeUseCase storeRangeUseCase,
      CheckStockMapper mapper, ListenerConfigUseCase listenerConfigUseCase,
      AddressViewModelDelegate addressViewModelDelegate,
      MapViewModelDelegate mapViewModelDelegate, CustomerInfoDelegate customerInfoDelegate,
      FavoriteStoreViewModelDelegate favoriteStoreViewModelDelegate) {
    return new CheckStockViewModel(storeRangeUseCase, mapper, listenerConfigUseCase, addressViewModelDelegate, mapViewModelDelegate, customerInfoDelegate, favoriteStoreViewModelDelegate);
  }
}

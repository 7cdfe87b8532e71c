/*
 * Builds MainViewModel objects for Dagger's graph from twenty-one Provider inputs. There are nine
 * use cases, covering the main menu, turns, recommendations, recently viewed items, active orders,
 * product and category existence, promotions and the address-sheet flag. There are also three
 * StateFlow streams of Boolean, TurnUiState and InventoryUiState values, and nine view model
 * delegates. create wraps the providers in a new factory. Each get call pulls one value from every
 * provider and hands all of them to the static newInstance, the one place MainViewModel's
 * constructor is called.
 */
package cl.belbetor.ecommerce.ui.main.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.account.GetMainMenuUseCase;
import cl.belbetor.ecommerce.domain.usecases.category.CategoryExistUseCase;
import cl.belbetor.ecommerce.domain.usecases.detail.ProductExistUseCase;
import cl.belbetor.ecommerce.domain.usecases.order.GetActiveOrdersUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.WasShownAddressSheetUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase;
import cl.belbetor.ecommerce.domain.usecases.search.GetRecentlyViewedUseCase;
import cl.belbetor.ecommerce.domain.usecases.setting.GetPromotionsUseCase;
import cl.belbetor.ecommerce.domain.usecases.turns.GetTurnsUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SessionViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.TooltipViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate;
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Lists the ServiceStatus, TurnStatus and InventoryId qualifiers used by this factory's inputs.
 * The graph supplies bindings carrying those qualifiers for the matching inputs rather than
 * unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({
    "cl.belbetor.ecommerce.ui.base.di.ServiceStatus",
    "cl.belbetor.ecommerce.ui.base.di.TurnStatus",
    "cl.belbetor.ecommerce.ui.base.di.InventoryId"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Every provider field is final and assigned once in the constructor. None is null-checked, so a
  // missing provider fails only when get calls it.
  private final Provider<GetMainMenuUseCase> getMainMenuUseCaseProvider;

  // Supplies the GetTurnsUseCase passed as MainViewModel's second argument.
  private final Provider<GetTurnsUseCase> getTurnStatusUseCaseProvider;

  private final Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider;

  private final Provider<GetRecentlyViewedUseCase> getRecentlyViewedUseCaseProvider;

  private final Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider;

  // Supplies the StateFlow of Boolean given as the sixth argument. A StateFlow always holds a
  // current value, so the view model can read it at once without waiting for an emission.
  private final Provider<StateFlow<Boolean>> serviceStatusProvider;

  // Supplies the StateFlow of TurnUiState, the seventh argument.
  private final Provider<StateFlow<TurnUiState>> turnInfoStatusProvider;

  // Supplies the StateFlow of InventoryUiState, the eighth argument, which ends the run of
  // streams.
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  // ProductExistUseCase and CategoryExistUseCase fill the ninth and tenth constructor slots, in
  // that order.
  private final Provider<ProductExistUseCase> productExistUseCaseProvider;

  private final Provider<CategoryExistUseCase> categoryExistUseCaseProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  // WasShownAddressSheetUseCase is the twelfth argument and the last use case before the
  // delegates.
  private final Provider<WasShownAddressSheetUseCase> wasShownAddressSheetUseCaseProvider;

  // From here on the fields hold the nine delegates, which fill the last nine constructor slots in
  // this same order.
  private final Provider<SectorDelegate> sectorDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<AddressViewModelDelegate> addressViewModelDelegateProvider;

  private final Provider<NotificationViewModelDelegate> notificationViewModelDelegateProvider;

  private final Provider<TooltipViewModelDelegate> tooltipViewModelDelegateProvider;

  private final Provider<SessionViewModelDelegate> sessionViewModelDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  // SideMenuDelegate is the final argument in the constructor, get, create and newInstance alike.
  private final Provider<SideMenuDelegate> sideMenuDelegateProvider;

  public MainViewModel_Factory(Provider<GetMainMenuUseCase> getMainMenuUseCaseProvider,
      Provider<GetTurnsUseCase> getTurnStatusUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<GetRecentlyViewedUseCase> getRecentlyViewedUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<StateFlow<Boolean>> serviceStatusProvider,
      Provider<StateFlow<TurnUiState>> turnInfoStatusProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<ProductExistUseCase> productExistUseCaseProvider,
      Provider<CategoryExistUseCase> categoryExistUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<WasShownAddressSheetUseCase> wasShownAddressSheetUseCaseProvider,
      Provider<SectorDelegate> sectorDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<NotificationViewModelDelegate> notificationViewModelDelegateProvider,
      Provider<TooltipViewModelDelegate> tooltipViewModelDelegateProvider,
      Provider<SessionViewModelDelegate> sessionViewModelDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<SideMenuDelegate> sideMenuDelegateProvider) {
    // These are assignments only. The constructor never calls a provider, so building the factory
    // creates none of the twenty-one dependencies.
    this.getMainMenuUseCaseProvider = getMainMenuUseCaseProvider;
    this.getTurnStatusUseCaseProvider = getTurnStatusUseCaseProvider;
    this.getProductRecommendationsUseCaseProvider = getProductRecommendationsUseCaseProvider;
    this.getRecentlyViewedUseCaseProvider = getRecentlyViewedUseCaseProvider;
    this.getActiveOrdersUseCaseProvider = getActiveOrdersUseCaseProvider;
    this.serviceStatusProvider = serviceStatusProvider;
    this.turnInfoStatusProvider = turnInfoStatusProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.productExistUseCaseProvider = productExistUseCaseProvider;
    this.categoryExistUseCaseProvider = categoryExistUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.wasShownAddressSheetUseCaseProvider = wasShownAddressSheetUseCaseProvider;
    this.sectorDelegateProvider = sectorDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.addressViewModelDelegateProvider = addressViewModelDelegateProvider;
    this.notificationViewModelDelegateProvider = notificationViewModelDelegateProvider;
    this.tooltipViewModelDelegateProvider = tooltipViewModelDelegateProvider;
    this.sessionViewModelDelegateProvider = sessionViewModelDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
    this.sideMenuDelegateProvider = sideMenuDelegateProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates the twenty-one get calls left to right, so providers are asked in field
    // order, each once per call. If any throws, the later providers are skipped and no
    // MainViewModel is made. Because get asks the providers afresh each time, whether two view
    // models share a delegate or stream depends on how that binding is scoped, not on this
    // factory.
    return newInstance(getMainMenuUseCaseProvider.get(), getTurnStatusUseCaseProvider.get(), getProductRecommendationsUseCaseProvider.get(), getRecentlyViewedUseCaseProvider.get(), getActiveOrdersUseCaseProvider.get(), serviceStatusProvider.get(), turnInfoStatusProvider.get(), inventoryStatusProvider.get(), productExistUseCaseProvider.get(), categoryExistUseCaseProvider.get(), getPromotionsUseCaseProvider.get(), wasShownAddressSheetUseCaseProvider.get(), sectorDelegateProvider.get(), customerInfoDelegateProvider.get(), basketViewModelDelegateProvider.get(), addressViewModelDelegateProvider.get(), notificationViewModelDelegateProvider.get(), tooltipViewModelDelegateProvider.get(), sessionViewModelDelegateProvider.get(), analyticsViewModelDelegateProvider.get(), sideMenuDelegateProvider.get());
  }

  // Static entry point the graph uses. It forwards the providers in the same order to the
  // constructor, which stores them without calling any.
  public static MainViewModel_Factory create(Provider<GetMainMenuUseCase> getMainMenuUseCaseProvider,
      Provider<GetTurnsUseCase> getTurnStatusUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<GetRecentlyViewedUseCase> getRecentlyViewedUseCaseProvider,
      Provider<GetActiveOrdersUseCase> getActiveOrdersUseCaseProvider,
      Provider<StateFlow<Boolean>> serviceStatusProvider,
      Provider<StateFlow<TurnUiState>> turnInfoStatusProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<ProductExistUseCase> productExistUseCaseProvider,
      Provider<CategoryExistUseCase> categoryExistUseCaseProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<WasShownAddressSheetUseCase> wasShownAddressSheetUseCaseProvider,
      Provider<SectorDelegate> sectorDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<NotificationViewModelDelegate> notificationViewModelDelegateProvider,
      Provider<TooltipViewModelDelegate> tooltipViewModelDelegateProvider,
      Provider<SessionViewModelDelegate> sessionViewModelDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider,
      Provider<SideMenuDelegate> sideMenuDelegateProvider) {
    return new MainViewModel_Factory(getMainMenuUseCaseProvider, getTurnStatusUseCaseProvider, getProductRecommendationsUseCaseProvider, getRecentlyViewedUseCaseProvider, getActiveOrdersUseCaseProvider, serviceStatusProvider, turnInfoStatusProvider, inventoryStatusProvider, productExistUseCaseProvider, categoryExistUseCaseProvider, getPromotionsUseCaseProvider, wasShownAddressSheetUseCaseProvider, sectorDelegateProvider, customerInfoDelegateProvider, basketViewModelDelegateProvider, addressViewModelDelegateProvider, notificationViewModelDelegateProvider, tooltipViewModelDelegateProvider, sessionViewModelDelegateProvider, analyticsViewModelDelegateProvider, sideMenuDelegateProvider);
  }

  // Passes its arguments by position to MainViewModel. The parameter order here, in create, in the
  // constructor and in get must line up, or the calls stop compiling. Callers that already hold
  // all twenty-one dependencies can use this directly and skip the providers.
  public static MainViewModel newInstance(GetMainMenuUseCase getMainMenuUseCase,
      GetTurnsUseCase getTurnStatusUseCase,
      GetProductRecommendationsUseCase getProductRecommendationsUseCase,
      GetRecentlyViewedUseCase getRecentlyViewedUseCase,
      GetActiveOrdersUseCase getActiveOrdersUseCase, StateFlow<Boolean> serviceStatus,
      StateFlow<TurnUiState> turnInfoStatus, StateFlow<InventoryUiState> inventoryStatus,
      ProductExistUseCase productExistUseCase, CategoryExistUseCase categoryExistUseCase,
      GetPromotionsUseCase getPromotionsUseCase, WasShownAddressSheetUseCase wasShownAddressSheetUseCase,
      SectorDelegate sectorDelegate, CustomerInfoDelegate customerInfoDelegate,
      BasketViewModelDelegate basketViewModelDelegate, AddressViewModelDelegate addressViewModelDelegate,
      NotificationViewModelDelegate notificationViewModelDelegate,
      TooltipViewModelDelegate tooltipViewModelDelegate,
      SessionViewModelDelegate sessionViewModelDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate,
      SideMenuDelegate sideMenuDelegate) {
    // No checks are added here, so whatever values arrive, null included, reach MainViewModel's
    // constructor unchanged.
    return new MainViewModel(getMainMenuUseCase, getTurnStatusUseCase, getProductRecommendationsUseCase, getRecentlyViewedUseCase, getActiveOrdersUseCase, serviceStatus, turnInfoStatus, inventoryStatus, productExistUseCase, categoryExistUseCase, getPromotionsUseCase, wasShownAddressSheetUseCase, sectorDelegate, customerInfoDelegate, basketViewModelDelegate, addressViewModelDelegate, notificationViewModelDelegate, tooltipViewModelDelegate, sessionViewModelDelegate, analyticsViewModelDelegate, sideMenuDelegate);
  }
}

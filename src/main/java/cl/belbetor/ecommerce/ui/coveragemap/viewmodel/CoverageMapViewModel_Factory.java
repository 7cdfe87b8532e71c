/*
 * Creates CoverageMapViewModel objects from four injected dependencies. The constructor stores
 * four Provider fields, and each get() call reads one value from every provider, in the order the
 * view model constructor expects, then passes them to newInstance, which invokes that constructor.
 * The static create method builds the factory from the providers. Code that already holds the four
 * dependencies can call newInstance directly and bypass the providers.
 */
package cl.belbetor.ecommerce.ui.coveragemap.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so the binding has no scope and no qualifier, and the
 * factory keeps no view model between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoverageMapViewModel_Factory implements Factory<CoverageMapViewModel> {
  /**
   * No provider is read at construction, so the dependencies are obtained only when get() runs,
   * and again on every later call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AddressViewModelDelegate> addressViewModelDelegateProvider;

  private final Provider<SectorDelegate> sectorDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  public CoverageMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<SectorDelegate> sectorDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.addressViewModelDelegateProvider = addressViewModelDelegateProvider;
    this.sectorDelegateProvider = sectorDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public CoverageMapViewModel get() {
    // Every call builds a new view model with fresh provider reads. The argument order must follow
    // the newInstance signature, and because the four types differ, a misordered argument fails at
    // compile time.
    return newInstance(savedStateHandleProvider.get(), addressViewModelDelegateProvider.get(), sectorDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  public static CoverageMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<SectorDelegate> sectorDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new CoverageMapViewModel_Factory(savedStateHandleProvider, addressViewModelDelegateProvider, sectorDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Takes ready-made dependencies and forwards them unchanged to the constructor, with no provider
   * lookup.
   */
  public static CoverageMapViewModel newInstance(SavedStateHandle savedStateHandle,
      AddressViewModelDelegate addressViewModelDelegate, SectorDelegate sectorDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    return new CoverageMapViewModel(savedStateHandle, addressViewModelDelegate, sectorDelegate, analyticsViewModelDelegate);
  }
}

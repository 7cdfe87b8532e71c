/*
 * Creates SectorDelegateImpl instances for Dagger from six providers: zone lookup, an address
 * sheet preference setter, a district inventory id lookup, Android SharedPreferences, a Gson
 * instance and a coroutine dispatcher. The constructor only stores the providers. get() resolves
 * them all in constructor order and hands them to newInstance, which calls the delegate
 * constructor. create() wraps the providers, and newInstance() builds a delegate straight from
 * resolved values.
 */
package cl.belbetor.ecommerce.ui.common.sector.delegate;

import android.content.SharedPreferences;

import cl.belbetor.ecommerce.domain.usecases.address.GetZonesUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.GetDistrictInventoryIdUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowAddressSheetUseCase;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * One dependency is requested under the MainDispatcher qualifier, so its binding must be the
 * qualified one. No scope is recorded, so each get() returns a distinct delegate.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.MainDispatcher")
@DaggerGenerated
public final class SectorDelegateImpl_Factory implements Factory<SectorDelegateImpl> {
  private final Provider<GetZonesUseCase> getZonesUseCaseProvider;

  private final Provider<SetShowAddressSheetUseCase> setShowAddressSheetUseCaseProvider;

  private final Provider<GetDistrictInventoryIdUseCase> getDistrictInventoryIdProvider;

  /**
   * SharedPreferences and Gson are supplied as providers like the use cases, so they too are only
   * obtained when get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SectorDelegateImpl_Factory(Provider<GetZonesUseCase> getZonesUseCaseProvider,
      Provider<SetShowAddressSheetUseCase> setShowAddressSheetUseCaseProvider,
      Provider<GetDistrictInventoryIdUseCase> getDistrictInventoryIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.getZonesUseCaseProvider = getZonesUseCaseProvider;
    this.setShowAddressSheetUseCaseProvider = setShowAddressSheetUseCaseProvider;
    this.getDistrictInventoryIdProvider = getDistrictInventoryIdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SectorDelegateImpl get() {
    // Providers are asked left to right. If the SharedPreferences provider throws, Gson and the
    // dispatcher are never requested and no delegate is created.
    return newInstance(getZonesUseCaseProvider.get(), setShowAddressSheetUseCaseProvider.get(), getDistrictInventoryIdProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SectorDelegateImpl_Factory create(
      Provider<GetZonesUseCase> getZonesUseCaseProvider,
      Provider<SetShowAddressSheetUseCase> setShowAddressSheetUseCaseProvider,
      Provider<GetDistrictInventoryIdUseCase> getDistrictInventoryIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SectorDelegateImpl_Factory(getZonesUseCaseProvider, setShowAddressSheetUseCaseProvider, getDistrictInventoryIdProvider, sharedPreferencesProvider, gsonProvider, coroutineDispatcherProvider);
  }

  /**
   * Callers that already hold all six values can call this directly. Each parameter has its own
   * type, so swapping two of them fails to compile.
   */
  public static SectorDelegateImpl newInstance(GetZonesUseCase getZonesUseCase,
      SetShowAddressSheetUseCase setShowAddressSheetUseCase,
      GetDistrictInventoryIdUseCase getDistrictInventoryIdUseCase,
      SharedPreferences sharedPreferences, Gson gson, CoroutineDispatcher coroutineDispatcher) {
    return new SectorDelegateImpl(getZonesUseCase, setShowAddressSheetUseCase, getDistrictInventoryIdUseCase, sharedPreferences, gson, coroutineDispatcher);
  }
}

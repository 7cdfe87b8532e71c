/*
 * Binds each view-model delegate interface to its implementation in the singleton component, so
 * injecting an interface yields the matching Impl class. @Binds adds no scope of its own: whether
 * one instance is shared depends on the implementation's own annotation, so those without one are
 * built fresh for each injection, each with its own coroutine scope and state flows.
 */
package cl.belbetor.ecommerce.ui.base.di

import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.NotificationViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.OtherSettingsDelegate
import cl.belbetor.ecommerce.ui.base.delegate.OtherSettingsDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.SessionViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SessionViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.SignInViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SignInViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.TooltipViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.TooltipViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegate
import cl.belbetor.ecommerce.ui.common.sector.delegate.SectorDelegateImpl
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DelegateModule {
    /**
     * SearchFilterDelegateImpl and SideMenuDelegateImpl take this interface in their constructors
     * and receive whatever this binding gives. The order of declarations in the module does not
     * matter to Dagger.
     */
    @Binds
    abstract fun bindsAnalyticsViewModelDelegate(impl: AnalyticsViewModelDelegateImpl): AnalyticsViewModelDelegate

    @Binds
    abstract fun bindsSignInViewModelDelegate(impl: SignInViewModelDelegateImpl): SignInViewModelDelegate

    /**
     * CustomerInfoDelegateImpl has no scope annotation, so two view models injecting
     * CustomerInfoDelegate get separate profile flows, and a profile loaded through one is not
     * seen by the other.
     */
    @Binds
    abstract fun bindsCustomerInfoDelegate(impl: CustomerInfoDelegateImpl): CustomerInfoDelegate

    @Binds
    abstract fun bindsOtherSettingsDelegate(impl: OtherSettingsDelegateImpl): OtherSettingsDelegate

    @Binds
    abstract fun bindsSideMenuDelegate(impl: SideMenuDelegateImpl): SideMenuDelegate

    @Binds
    abstract fun bindsSessionViewModelDelegate(impl: SessionViewModelDelegateImpl): SessionViewModelDelegate

    @Binds
    abstract fun bindsBasketViewModelDelegate(impl: BasketViewModelDelegateImpl): BasketViewModelDelegate

    @Binds
    abstract fun bindsAddressViewModelDelegate(impl: AddressViewModelDelegateImpl): AddressViewModelDelegate

    @Binds
    abstract fun bindsIdentificationFieldViewModelDelegate(
        impl: IdentificationFieldViewModelDelegateImpl
    ): IdentificationFieldViewModelDelegate

    /**
     * Each injection gets its own search state and paging offset, since SearchFilterDelegateImpl
     * is unscoped.
     */
    @Binds
    abstract fun bindsSearchFilterDelegate(impl: SearchFilterDelegateImpl): SearchFilterDelegate

    @Binds
    abstract fun bindsWishlistViewModelDelegate(impl: WishlistViewModelDelegateImpl): WishlistViewModelDelegate

    /**
     * Tooltip state is per injection: the remembered type and the visibility are not shared
     * between view models.
     */
    @Binds
    abstract fun bindsTooltipViewModelDelegate(impl: TooltipViewModelDelegateImpl): TooltipViewModelDelegate

    @Binds
    abstract fun bindsSectorDelegate(impl: SectorDelegateImpl): SectorDelegate

    /**
     * NotificationViewModelDelegateImpl carries Singleton, so every view model shares one inbox
     * and one loading state.
     */
    @Binds
    abstract fun bindsNotificationViewModelDelegate(impl: NotificationViewModelDelegateImpl): NotificationViewModelDelegate

    /**
     * MapViewModelDelegateImpl needs only the application context, which Hilt supplies in this
     * component.
     */
    @Binds
    abstract fun bindsMapViewModelDelegate(impl: MapViewModelDelegateImpl): MapViewModelDelegate

    @Binds
    abstract fun bindsFavoriteStoreViewModelDelegate(impl: FavoriteStoreViewModelDelegateImpl): FavoriteStoreViewModelDelegate
}

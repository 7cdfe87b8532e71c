package cl.belbetor.ecommerce.data.sources.setting.di

import cl.belbetor.ecommerce.data.sources.address.AddressDataSource
import cl.belbetor.ecommerce.data.sources.address.AddressRepository
import cl.belbetor.ecommerce.data.sources.setting.SettingDataSource
import cl.belbetor.ecommerce.data.sources.setting.SettingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The data sources of the home feed's blocks: promotions and zones (orders in OrderModule, turns in TurnsModule). */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeDataModule {
    @Binds
    abstract fun bindsSettingDataSource(impl: SettingRepository): SettingDataSource

    @Binds
    abstract fun bindsAddressDataSource(impl: AddressRepository): AddressDataSource
}

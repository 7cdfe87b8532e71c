/*
 * Wires the account layer into the singleton graph. The interfaces are bound to their
 * implementations. AccountService is built by Retrofit on the @DefaultClient client, so account
 * requests go through the session-carrying client rather than the plain or Google one.
 */
package cl.belbetor.ecommerce.data.sources.account.di

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource
import cl.belbetor.ecommerce.data.sources.account.AccountRepository
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapper
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapperImpl
import cl.belbetor.ecommerce.data.sources.account.remote.AccountRemoteDataSource
import cl.belbetor.ecommerce.data.sources.account.remote.AccountRemoteDataSourceImpl
import cl.belbetor.ecommerce.data.sources.account.service.AccountService
import cl.belbetor.ecommerce.di.DefaultClient
import cl.belbetor.ecommerce.di.NetworkModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {
    /**
     * Binding is unscoped and AccountRepository carries no scope, so each injection constructs a
     * new repository.
     */
    @Binds
    abstract fun bindsAccountDataSource(repository: AccountRepository): AccountDataSource

    @Binds
    abstract fun bindsAccountRemoteDataSource(remote: AccountRemoteDataSourceImpl): AccountRemoteDataSource

    @Binds
    abstract fun bindsGenericMenuMapper(mapper: GenericMenuMapperImpl): GenericMenuMapper

    companion object {
        /**
         * The provider is unscoped, so it runs again on each injection that asks for
         * AccountService.
         */
        @Provides
        fun providesAccountService(@DefaultClient okHttpClient: OkHttpClient): AccountService =
            NetworkModule.retrofit(okHttpClient).create(AccountService::class.java)
    }
}

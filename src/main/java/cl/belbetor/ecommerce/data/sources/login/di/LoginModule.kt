/*
 * Hilt wiring for login. LoginDataSource resolves to LoginRepository, and LoginService is created
 * from the injected Retrofit. The provider has no scope, so Retrofit creates a new service proxy
 * on each injection.
 */
package cl.belbetor.ecommerce.data.sources.login.di

import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.data.sources.login.LoginRepository
import cl.belbetor.ecommerce.data.sources.login.service.LoginService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {
    @Binds
    abstract fun bindsLoginDataSource(repository: LoginRepository): LoginDataSource

    companion object {
        /** The plain Retrofit: log in must not go through CookieInterceptor, which logs in again itself. */
        @Provides
        fun providesLoginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)
    }
}

/*
 * Assembles the application-level graph that ends in a cached DataManager. initialize builds a
 * chain: App from AppModule; the Retrofit builder and OkHttpClient from NetworkModule into
 * Retrofit, and Retrofit into ApiService; ApiService into GameApiImpl and that into the GameApi
 * repository; finally AppModule combines the repository, SettingsStore and GiftPatchStore into the
 * DataManager that appGraph returns. Most links are wrapped in DoubleCheck, so each of those is
 * created at most once per component instance.
 */
package com.drabenia.socialgame.joying.di.component;

import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.data.factory.GameApiProviderFactory;
import com.drabenia.socialgame.joying.data.factory.GiftPatchStore;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.data.repository.GameApi;
import com.drabenia.socialgame.joying.data.repository.GameApiImpl;
import com.drabenia.socialgame.joying.data.repository.GameApiImplFactory;
import com.drabenia.socialgame.joying.settings.SettingsStore;
import com.drabenia.socialgame.joying.settings.SettingsStoreFactory;
import com.drabenia.socialgame.joying.di.providers.AppModule;
import com.drabenia.socialgame.joying.di.providers.AppModule_ProvideAppFactory;
import com.drabenia.socialgame.joying.di.providers.AppModule_ProvideCompositeFactory;
import com.drabenia.socialgame.joying.di.providers.AppModule_ProvideServiceAFactory;
import com.drabenia.socialgame.joying.di.providers.AppModule_ProvideServiceBFactory;
import com.drabenia.socialgame.joying.di.providers.AppModule_ProvideServiceEFactory;
import com.drabenia.socialgame.joying.di.providers.NetworkModule;
import com.drabenia.socialgame.joying.di.providers.NetworkModule_ProvideApiServiceFactory;
import com.drabenia.socialgame.joying.di.providers.NetworkModule_ProvideOkHttpClientFactory;
import com.drabenia.socialgame.joying.di.providers.NetworkModule_ProvideRetrofitBuilderFactory;
import com.drabenia.socialgame.joying.di.providers.NetworkModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  private Provider<App> appProvider;

  /**
   * Left unwrapped, so no caching is added here; it is only read through the cached
   * retrofitProvider.
   */
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Passed into the Retrofit factory as the HTTP client.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiProvider;

  /**
   * Left unwrapped; its only consumer here is repositoryProvider, which is cached.
   */
  private Provider<GameApiImpl> remoteDataSourceProvider;

  private Provider<GameApi> repositoryProvider;

  private Provider<SettingsStore> loggerProvider;

  private Provider<GiftPatchStore> cacheProvider;

  /**
   * Cached, so appGraph returns the same DataManager on every call for one component instance.
   */
  private Provider<DataManager> appGraphProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each create call captures the provider
   * fields as they are at that moment; building appGraphProvider before repositoryProvider,
   * loggerProvider or cacheProvider would hand it nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
    this.retrofitBuilderProvider =
        NetworkModule_ProvideRetrofitBuilderFactory.create(builder.appModule2);
    this.okHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.appModule2));
    // Both the Retrofit builder and OkHttpClient providers are passed in, so the Retrofit instance
    // is cached once and every ApiService comes from that single Retrofit.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.appModule2, retrofitBuilderProvider, okHttpClientProvider));
    this.apiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(builder.appModule2, retrofitProvider));
    this.remoteDataSourceProvider = GameApiImplFactory.create(apiProvider);
    this.repositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceBFactory.create(builder.appModule, remoteDataSourceProvider));
    // SettingsStoreFactory and GameApiProviderFactory are created inline because no other provider
    // here needs them; DoubleCheck caches whatever the module returns from them.
    this.loggerProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceEFactory.create(builder.appModule, SettingsStoreFactory.create()));
    this.cacheProvider =
        DoubleCheck.provider(
            AppModule_ProvideServiceAFactory.create(builder.appModule, GameApiProviderFactory.create()));
    this.appGraphProvider =
        DoubleCheck.provider(
            AppModule_ProvideCompositeFactory.create(
                builder.appModule, repositoryProvider, loggerProvider, cacheProvider));
  }

  /**
   * Forwards to the cached provider; the first call triggers construction of the whole chain down
   * to the network stack.
   */
  @Override
  public DataManager appGraph() {
    return appGraphProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule appModule2;

    private Builder() {}

    /**
     * appModule is required; appModule2 has no setter in this Builder, so build supplies a fresh
     * NetworkModule. Calling build twice reuses that NetworkModule but yields a separate component
     * with its own caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (appModule2 == null) {
        this.appModule2 = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException immediately instead of failing later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

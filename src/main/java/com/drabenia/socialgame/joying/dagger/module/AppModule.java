/*
 * Dagger module that holds one Context and supplies the API client, two image loaders and the
 * database session. Each provider constructs a new object per call. @Singleton asks a scoped
 * component to keep one instance.
 */
package com.drabenia.socialgame.joying.dagger.module;

import android.content.Context;

import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.imageloader.ApiClient;
import com.drabenia.socialgame.joying.dagger.imageloader.FragmentImageLoader;
import com.drabenia.socialgame.joying.network.ApiService;
import com.drabenia.socialgame.joying.table.dao.DaoMaster;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

  private Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  @Provides @Singleton public ApiService provideApiClient() {
    // The api.base.url system property overrides the base URL; when it is unset, the built-in
    // default is used.
    return new ApiClient(context, System.getProperty("api.base.url", "https://api.backend.example/api/"));
  }

  @Provides @Singleton public ActivityImageLoader provideCache() {
    return new ActivityImageLoader();
  }

  @Provides @Singleton public FragmentImageLoader provideSettings() {
    return new FragmentImageLoader();
  }

  @Provides @Singleton public DaoSession provideDatabase() {
    // The application context keeps the helper from holding a shorter-lived Context such as an
    // Activity.
    DaoMaster.DevOpenHelper helper = new DaoMaster.DropAllOpenHelper(context.getApplicationContext(),
        "app_db_release", null);
    // getWritableDatabase opens or creates the database file on the calling thread before the
    // session is made.
    DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());

    return daoMaster.newSession();
  }
}

/*
 * Drives a start-up ad screen. loadAd fetches the ad image through the activity loader; on success
 * it tells the view the ad loaded and starts a once-a-second countdown on the handler that shows
 * the seconds left and then hides the ad. A failed load or an empty resource hides it at once.
 * queryAd reads the stored ad row, and clearDisposables also cancels any pending countdown tick.
 */
package com.drabenia.socialgame.joying.dagger.mvp.presenter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabenia.socialgame.joying.dagger.imageloader.ActivityImageLoader;
import com.drabenia.socialgame.joying.dagger.mvp.presenter.base.BasePresenter;
import com.drabenia.socialgame.joying.dagger.mvp.contract.ChatRoomContractA;
import com.drabenia.socialgame.joying.table.AdEntity;
import com.drabenia.socialgame.joying.table.dao.DaoSession;

import javax.inject.Inject;

public class AdPresenter extends BasePresenter<ChatRoomContractA.Callback> {

  @Inject
  ActivityImageLoader imageLoader;
  @Inject DaoSession daoSession;
  /**
   * Seconds left. It is never reset, so a second startCountdown after it reaches 0 goes straight
   * to hiding.
   */
  private int countdown = 3;
  /**
   * Bound to the Looper of the thread that builds the presenter, so every tick runs on that
   * thread.
   */
  private Handler handler = new Handler();

  private Runnable countdownTask = new Runnable() {
    @Override
    public void run() {
      if (countdown > 0) {
        // Removing before re-posting keeps only one tick pending, even if startCountdown is called
        // again. Trace: ticks at 0s, 1s and 2s show 3, 2 and 1; the tick at 3s finds 0, stops and
        // hides.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000);
        view.showError(countdown + "s 跳过");

        countdown--;
      } else {
        stopCountdown();
        view.hideLoading();
      }
    }
  };

  @Inject
  public AdPresenter(ChatRoomContractA.Callback view){
    super(view);
  }


  public void loadAd(Activity activity, String url, int width, int height, boolean original, ImageView imageView){
      imageLoader.load(activity, url, width, height, original, new RequestListener<String, GlideDrawable>(){
        @Override
        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
          Log.e("TAG", "下载广告失败");
          view.hideLoading();
          // Returning false lets Glide go on with its own failure handling for the target.
          return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
          Log.e("TAG", "下载广告成功");
          if(resource == null){
            view.hideLoading();
          }else{
            view.onLoad();
            startCountdown();
          }

          // Returning false lets Glide still set the image into imageView.
          return false;
        }
      },imageView);
  }

  public void startCountdown() {
    handler.post(countdownTask);
  }

  public void stopCountdown() {
    handler.removeCallbacks(countdownTask);
  }

  public AdEntity queryAd(){
    // Gives the first row of the table, or null when the table is empty.
    return daoSession.getStartUpADForBDao().queryBuilder().offset(0).limit(1).unique();
  }

  @Override
  public void clearDisposables() {
    super.clearDisposables();
    // Cancels the pending tick so it cannot reach the view after teardown.
    stopCountdown();
  }
}

/*
 * Keeps decoded bitmaps in an in-memory LRU cache capped at one eighth of the maximum heap, shared
 * through a lazily created single instance. loadBitmap turns the file path into a hashed key and
 * returns the cached bitmap unless it has been recycled. Otherwise it reads only the image bounds,
 * decodes a downsampled RGB_565 copy sized against reqWidth and reqHeight, caches it and returns
 * it. The requested size is instance state, so it applies to every later load until a setter
 * changes it. clearCache empties the cache and recycles what it held.
 */
package com.drabenia.socialgame.joying.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.netease.nim.uikit.common.util.GiftUtil;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;

import java.util.Map;

public class ImageCacheManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ImageCacheManager instance;

    /**
     * 图片缓存的核心对象
     */
    private LruCache<String, Bitmap> memoryCache;

    //需要的宽高
    private int reqWidth=0;
    /**
     * Both start at 0, which leaves images at full size; set them before loadBitmap, since the
     * shared instance keeps them for all callers.
     */
    private int reqHeight=0;
    public void  setReqWidth(int req){
        reqWidth=req;
    }
    public  void  setReqHeight(int req){
        reqHeight=req;
    }
    private ImageCacheManager() {
        // The cap is in bytes: with a 256 MB heap limit, 268435456 / 8 = 33554432 bytes, logged as
        // 32.0MB.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 最大缓存
        int maxSize = maxMemory / 8;

        LogUtils.log("ImageCacheManager", "最大缓存:" + (1.0f * maxSize / 1024 / 1024) + "MB");

        memoryCache = new LruCache<String, Bitmap>(maxSize) {

            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Must return bytes to match the byte-based maxSize given to the cache.
                return sizeOfBitmap(key, value);
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                onEvicted(evicted, key, oldValue, newValue);
            }

            protected void onEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {

            }

            protected int sizeOfBitmap(String key, Bitmap value) {
                // For a 1000x750 RGB_565 bitmap, the older formula gives 2000 row bytes * 750 =
                // 1,500,000 bytes; from KitKat the full allocation is counted, which can be larger
                // if the buffer is reused.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? value.getAllocationByteCount() : value.getRowBytes() * value.getHeight();
            }

        };
    }

    public synchronized static ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    public Bitmap loadBitmap(String url) {

        // The argument is read as a file path by decodeFile below; only its hash is used as the
        // cache key.
        String key = GiftUtil.hashKeyForDisk(url);

        Bitmap bitmap = getBitmapFromMemory(key);

        if (bitmap != null) {
            LogUtils.log("ImageCacheManager", "查找到缓存:"+ bitmap);
            if (!bitmap.isRecycled()) {
                LogUtils.log("ImageCacheManager", "缓存命中"+ bitmap);
                return bitmap;
            } else {
                LogUtils.log("ImageCacheManager", "Bitmap被回收 清空缓存:"+ bitmap);
                // A recycled bitmap cannot be drawn, so it is dropped and the file is decoded
                // again below.
                memoryCache.remove(key);
            }
        }

        LogUtils.log("ImageCacheManager", "无缓存 重新获取");

        BitmapFactory.Options options = new BitmapFactory.Options();
        //true 不去加载图片
        options.inJustDecodeBounds = true;

        //加载
        BitmapFactory.decodeFile(url, options);

        // 得到的图片的大小
        int width = options.outWidth;
        // If the file cannot be read, both values are -1, the sample size stays 1, and the second
        // decode returns null.
        int height = options.outHeight;

        // A fresh Options object is needed; reusing the first would keep inJustDecodeBounds set
        // and return no bitmap again.
        options = new BitmapFactory.Options();
        //设置565的高效的RGB Bitmap
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = true;

        options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, width, height);

        bitmap = BitmapFactory.decodeFile(url, options);

        // A null result from a failed decode is not cached, and null is returned to the caller.
        putBitmap(key, bitmap);

        LogUtils.log("ImageCacheManager", "当前已缓存:"+ (1.0f * memoryCache.size() / 1024 / 1024) + "MB");

        return bitmap;
    }

    /**
     * 根据需求的宽和高以及图片实际的宽和高计算SampleSize
     */
    private int calculateInSampleSize(int reqWidth, int reqHeight, int width, int height) {
        // Returns a power of two no larger than needed, so both decoded sides stay at least the
        // requested size. For example, 4000x3000 with a request of 1000x750 gives half-sizes
        // 2000x1500, and the loop stops at 4, giving 1000x750. With the default request of 0x0
        // the image is decoded at full size, because dividing by inSampleSize never drops
        // below 0 and halving would never stop.
        int inSampleSize = 1;

        // Both sides must exceed the request before any downsampling: 800x400 with a request of
        // 500x500 fails the height test and decodes at sample size 1.
        if ((reqWidth > 0 || reqHeight > 0) && width > reqWidth && height > reqHeight) {

            int _width = width / 2;
            int _height = height / 2;

            while (_width / inSampleSize >= reqWidth && _height / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    public void clearCache() {

        // The snapshot keeps references to the bitmaps, which are still needed after evictAll
        // removes them, so they can be recycled.
        Map<String, Bitmap> map = memoryCache.snapshot();

        memoryCache.evictAll();

        for (Map.Entry<String, Bitmap> entry : map.entrySet()) {
            final Bitmap bitmap = entry.getValue();
            if (bitmap != null && !bitmap.isRecycled()) {
                // Any bitmap returned earlier by loadBitmap and still held by a caller becomes
                // unusable after this.
                bitmap.recycle();
            }
        }
    }

    /**
     * 将一张图片缓存到内存缓存中
     */
    private void putBitmap(String key, Bitmap bitmap) {
        // This lookup also marks an existing entry as recently used, and an existing entry is
        // never replaced.
        if (getBitmapFromMemory(key) == null) {
            // 只有内存缓存中没有才添加
            if (bitmap != null) {
                // LruCache rejects null values, hence the null check; adding an entry may evict
                // the least recently used ones to stay under maxSize.
                memoryCache.put(key, bitmap);
            }
        }
    }

    /**
     * 从内存缓存中获取一张图片，如果没有返回null
     */
    private Bitmap getBitmapFromMemory(String key) {
        return memoryCache.get(key);
    }


}

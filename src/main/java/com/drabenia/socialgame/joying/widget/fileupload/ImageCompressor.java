/*
 * Downsamples one image file and re-encodes it as a JPEG in the app's external cache. The
 * constructor reads only the dimensions, reads EXIF data for paths naming jpg or jpeg, and chooses
 * an output file. compress then decodes at the sample size from calculateSampleSize, rotates by
 * EXIF orientation, encodes at quality 50 and writes the bytes to the output file, which it
 * returns.
 */
package com.drabenia.socialgame.joying.widget.fileupload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.annotation.Nullable;

import com.drabenia.socigalgame.joying.basic.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private ExifInterface exif;
    private File source;
    private File output;
    private int width;
    private int height;

    public ImageCompressor(Context context, File file) throws IOException {
        if (isJpeg(file)) {
            exif = new ExifInterface(file.getAbsolutePath());
        }
        source = file;
        output = createOutputFile(context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        width = options.outWidth;
        height = options.outHeight;
    }

    private File createOutputFile(Context context) {
        // The name is the current millis followed by a random 0 to 999; the result is null when no
        // cache directory is available.
        return getDiskCacheDir(context) != null ? new File(getDiskCacheDir(context) + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg") : null;
    }

    @Nullable
    private File getCacheDir(Context context, String cacheName) {
        File cache;
        File file = context.getExternalCacheDir();
        if (file != null) {
            cache = new File(file, cacheName);
            // mkdirs returns false for an existing directory, so the result is null only when the
            // path cannot be made and is not a directory.
            if (!cache.mkdirs() && (!cache.exists() || !cache.isDirectory())) {
                cache = null;
            }
        } else {
            cache = null;
            LogUtils.error("Compress", "default disk cache dir is null");
        }
        return cache;
    }

    @Nullable
    private File getDiskCacheDir(Context context) {
        return getCacheDir(context, "gvg_disk_cache");
    }

    private boolean isJpeg(File file) {
        // Matches the text anywhere in the path, not just the extension.
        return file.getAbsolutePath().contains("jpeg") || file.getAbsolutePath().contains("jpg");
    }

    private int calculateSampleSize() {
        // Odd dimensions are rounded up to even.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        // width becomes the short side, height the long side
        int shortSide = width > height ? height : width;
        height = width > height ? width : height;
        width = shortSide;
        // Short side over long side, so scale lies in (0, 1] for a decoded image.
        double scale = (double) width / height;
        int multiple = 1;
        // For 3000x4000: scale 0.75 and long side 4000 give 2. For 1080x1920: scale 0.5625 gives
        // 1920 / 1280 = 1. For 1000x4000: scale 0.25 gives ceil(4000 / 5120) = 1.
        if (scale <= 1 && scale > 0.5625) {
            if (height < 1664) {
                multiple = 1;
            } else if (height >= 1664 && height < 4990) {
                multiple = 2;
            } else if (height >= 4990 && height < 10240) {
                multiple = 4;
            } else {
                multiple = height / 1280 == 0 ? 1 : height / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            multiple = height / 1280 == 0 ? 1 : height / 1280;
        } else {
            multiple = (int) Math.ceil((double) height / (1280.0 / scale));
        }
        return multiple;

    }

    private Bitmap rotate(Bitmap bitmap) {
        if (exif != null) {
            Matrix m = new Matrix();

            // A missing tag reads as 1; any value other than the three rotations leaves the angle
            // at 0, but the bitmap is still passed through createBitmap.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int angle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
            m.postRotate(angle);

            return Bitmap.createBitmap(bitmap, 0, 0
                    , bitmap.getWidth(), bitmap.getHeight(), m
                    , true);
        }
        return bitmap;
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds the sample size down to a power of two, so a value of 3 decodes at
        // half size.
        options.inSampleSize = calculateSampleSize();
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap orientationRotatedBmp = rotate(bitmap);
        orientationRotatedBmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // Without EXIF data, rotate returns the decoded bitmap itself, which is recycled here.
        orientationRotatedBmp.recycle();
        // A missing cache directory only surfaces here, after decoding and encoding.
        if (output == null) {
            throw new IOException("disk cache dir is unavailable");
        }
        FileOutputStream stream = new FileOutputStream(output);
        try {
            stream.write(baos.toByteArray());
            stream.flush();
        } finally {
            stream.close();
        }
        baos.close();
        return output;
    }
}

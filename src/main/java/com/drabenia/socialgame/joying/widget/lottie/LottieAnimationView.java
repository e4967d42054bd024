/*
 * Draws a LottieComposition's image layers over whatever the ImageView itself draws. A
 * ValueAnimator runs 0 to 1 linearly over the composition's duration and each tick invalidates;
 * onDraw maps the animated fraction to a frame through getFrame and draws the image layers whose
 * [inFrame, outFrame) contains it. The composition is scaled to cover the view and centred, and
 * bitmaps are loaded on first use per asset id and cached until the composition or image source
 * changes. Layers' positions are not read: every image is drawn centred in the composition's box.
 */
package com.drabenia.socialgame.joying.widget.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays a LottieComposition: runs its frames over its duration (once, or over and over when
 * looping) and draws, at each frame, the image layers shown in that frame, fitted to the view.
 * Images come from the ImageAssetDelegate, else from the images folder.
 */
public class LottieAnimationView extends AppCompatImageView {

    /**
     * Progress from 0 to 1; getFrame turns it into a frame number.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Keyed by asset id; a null result is stored too, so a missing image is not looked up again
     * each frame.
     */
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    /**
     * Reused for every layer and frame; reset before each use.
     */
    private final Matrix matrix = new Matrix();

    private LottieComposition composition;

    private ImageAssetDelegate imageAssetDelegate;

    private String imageAssetsFolder;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Linear, so frames advance at a constant rate over the duration.
        animator.setInterpolator(new LinearInterpolator());
        // Each tick only schedules a redraw; onDraw reads the current value itself.
        animator.addUpdateListener(animation -> invalidate());
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void setImageAssetDelegate(ImageAssetDelegate delegate) {
        this.imageAssetDelegate = delegate;
        // Drops bitmaps loaded from the previous source.
        bitmaps.clear();
    }

    public void setImageAssetsFolder(String folder) {
        this.imageAssetsFolder = folder;
        bitmaps.clear();
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        bitmaps.clear();
        // With no composition the duration is 0.
        animator.setDuration(composition == null ? 0 : composition.getDuration());
        invalidate();
    }

    /**
     * Rewinds to the first frame.
     */
    public void prepare() {
        animator.cancel();
        // Sets the animated value back to 0, so getFrame returns the start frame.
        animator.setCurrentPlayTime(0);
        invalidate();
    }

    public void loop(boolean loop) {
        // With INFINITE, each cycle starts again from progress 0.
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void playAnimation() {
        if (composition == null) return;
        animator.start();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    /**
     * The frame shown now, from the composition's first to its last frame.
     */
    public float getFrame() {
        if (composition == null) return 0;
        float progress = (Float) animator.getAnimatedValue();
        // With frames 0 to 60 and progress 0.5, the frame is 0 + 0.5 × 60 = 30.
        return composition.getStartFrame() + progress * (composition.getEndFrame() - composition.getStartFrame());
    }

    private Bitmap bitmap(LottieImageAsset asset) {
        // containsKey rather than a null check, so a cached null counts as already looked up.
        if (bitmaps.containsKey(asset.getId())) return bitmaps.get(asset.getId());
        Bitmap bitmap = null;
        // The delegate is asked first; with neither delegate nor folder set, null is cached and
        // the layer is skipped.
        if (imageAssetDelegate != null) {
            bitmap = imageAssetDelegate.fetchBitmap(asset);
        } else if (imageAssetsFolder != null) {
            // decodeFile gives null when the file cannot be decoded, which is then cached.
            bitmap = BitmapFactory.decodeFile(imageAssetsFolder + File.separator + asset.getFileName());
        }
        bitmaps.put(asset.getId(), bitmap);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero width or height would divide by zero in the scale below.
        if (composition == null || composition.getWidth() <= 0 || composition.getHeight() <= 0) return;
        float frame = getFrame();
        // The larger of the two ratios makes the composition cover the view, cropping equally on
        // both sides: a 750×1334 composition in a 1080×1920 view takes 1.44, and dy = (1920 − 1334
        // × 1.44) / 2 ≈ −0.48.
        float scale = Math.max(getWidth() / (float) composition.getWidth(), getHeight() / (float) composition.getHeight());
        float dx = (getWidth() - composition.getWidth() * scale) / 2;
        float dy = (getHeight() - composition.getHeight() * scale) / 2;
        for (LottieComposition.ImageLayer layer : composition.getImageLayers()) {
            if (frame < layer.inFrame || frame >= layer.outFrame) continue;
            // The composition keeps only layers whose refId names an asset, so asset is not null
            // here.
            LottieImageAsset asset = composition.getImages().get(layer.refId);
            Bitmap bitmap = bitmap(asset);
            if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) continue;
            // The asset's declared size wins; a size of 0 falls back to the bitmap's own.
            float w = asset.getWidth() > 0 ? asset.getWidth() : bitmap.getWidth();
            float h = asset.getHeight() > 0 ? asset.getHeight() : bitmap.getHeight();
            matrix.reset();
            // A 200-pixel-wide bitmap declared 100 wide, at view scale 2, is drawn at factor 100 /
            // 200 × 2 = 1.
            matrix.postScale(w / bitmap.getWidth() * scale, h / bitmap.getHeight() * scale);
            matrix.postTranslate(dx + (composition.getWidth() - w) / 2 * scale, dy + (composition.getHeight() - h) / 2 * scale);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from invalidating a view that is off the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}

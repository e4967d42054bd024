package com.drabenia.socialgame.joying.widget.lottie;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An animation read from Lottie (Bodymovin) JSON: its size, frame range and rate, its image assets
 * and its image layers with the frames in which each is shown.
 */
public class LottieComposition {

    private final int width;
    private final int height;
    private final float startFrame;
    private final float endFrame;
    private final float frameRate;
    private final Map<String, LottieImageAsset> images;
    private final List<ImageLayer> imageLayers;

    /**
     * An image layer: the asset it shows and the frames [inFrame, outFrame) in which it is shown.
     */
    static class ImageLayer {
        final String refId;
        final float inFrame;
        final float outFrame;

        ImageLayer(String refId, float inFrame, float outFrame) {
            this.refId = refId;
            this.inFrame = inFrame;
            this.outFrame = outFrame;
        }
    }

    private LottieComposition(JSONObject json) throws JSONException {
        width = json.getInt("w");
        height = json.getInt("h");
        startFrame = (float) json.optDouble("ip", 0);
        endFrame = (float) json.getDouble("op");
        frameRate = (float) json.optDouble("fr", 30);
        Map<String, LottieImageAsset> assets = new LinkedHashMap<>();
        JSONArray assetArray = json.optJSONArray("assets");
        if (assetArray != null) {
            for (int i = 0; i < assetArray.length(); i++) {
                JSONObject asset = assetArray.getJSONObject(i);
                if (!asset.has("p")) continue;
                assets.put(asset.getString("id"), new LottieImageAsset(asset.getString("id"),
                        asset.optInt("w"), asset.optInt("h"), asset.getString("p")));
            }
        }
        images = Collections.unmodifiableMap(assets);
        List<ImageLayer> layers = new ArrayList<>();
        JSONArray layerArray = json.optJSONArray("layers");
        if (layerArray != null) {
            // Bodymovin lists the top layer first; drawing goes bottom up.
            for (int i = layerArray.length() - 1; i >= 0; i--) {
                JSONObject layer = layerArray.getJSONObject(i);
                if (layer.optInt("ty", -1) == 2 && assets.containsKey(layer.optString("refId"))) {
                    layers.add(new ImageLayer(layer.getString("refId"),
                            (float) layer.optDouble("ip", startFrame), (float) layer.optDouble("op", endFrame)));
                }
            }
        }
        imageLayers = Collections.unmodifiableList(layers);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    /**
     * The length of one run of the animation in milliseconds.
     */
    public long getDuration() {
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }

    public Map<String, LottieImageAsset> getImages() {
        return images;
    }

    List<ImageLayer> getImageLayers() {
        return imageLayers;
    }

    public static class Factory {

        /**
         * Reads the animation JSON from the stream and gives the result (null on a read or parse
         * error) to the listener.
         */
        public static void fromInputStream(Context context, InputStream stream, OnCompositionLoadedListener listener) {
            LottieComposition composition;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                composition = new LottieComposition(new JSONObject(out.toString("UTF-8")));
            } catch (IOException | JSONException e) {
                composition = null;
            }
            listener.onCompositionLoaded(composition);
        }
    }
}

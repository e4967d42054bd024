/*
 * Contract for the file side of gift and look packages: extracting the bundled gift list, merging
 * it with the server list, downloading single patches and saving a package stream.
 */
package com.drabenia.socialgame.joying.data.factory;

import android.os.Handler;

import com.drabenia.socialgame.joying.bean.GiftPatchData;

import io.reactivex.Observable;

import java.io.InputStream;
import java.util.List;

public interface GiftPatchStore {

    Observable<List<GiftPatchData>> loadGiftPatches();

    @Deprecated
    void saveLookPackage(int type, InputStream inputStream, Handler handler);

    void downloadGiftPatch(GiftPatchData patch);

    List<GiftPatchData> mergeGiftPatches(List<GiftPatchData> localPatches, List<GiftPatchData> patchesData);
}

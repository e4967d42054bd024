/*
 * Stores gift and look resources under the app's external files folder. saveLookPackage copies a
 * stream into a look or gift folder, unzips it and leaves a verify marker. loadGiftPatches
 * extracts the bundled asset zip and copies each listed gift into a directory named by its id, and
 * downloadGiftPatch fetches one patch zip into that same id directory. mergeGiftPatches picks the
 * server entries that need downloading and, like loadGiftPatches, saves the gift list JSON through
 * DataManager, which is the state the next DataManager sync reads.
 */
package com.drabenia.socialgame.joying.data.factory;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabenia.socialgame.joying.base.App;
import com.drabenia.socialgame.joying.bean.GiftPatchData;
import com.drabenia.socialgame.joying.data.DataManager;
import com.drabenia.socialgame.joying.util.CryptoUtils;
import com.drabenia.socialgame.joying.util.StreamUtils;
import com.drabenia.socigalgame.joying.basic.util.FileUtils;
import com.drabenia.socigalgame.joying.basic.util.LogUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 本地礼物相关帮助类
 */
public class LocalGiftPatchStore implements GiftPatchStore {

    /**
     * Application context, used for the package name in every storage path and for opening assets.
     */
    private Context context;

    @Inject
    public LocalGiftPatchStore() {
        context = App.getInstance();
    }

    @Override
    public void saveLookPackage(int type, InputStream inputStream, Handler handler) {
        // Codes sent from here: 1 at start, 2 once the zip is written, 4 after the unzip and the
        // verify file, and 3 with the exception text on any failure.
        if (handler != null) handler.sendEmptyMessage(1);

        File rootFile = null;
        OutputStream out = null;
        try {
            String folderName = type == 1 ? "look" : "gift";
            //保存到本地
            String temPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files/" + folderName;
            rootFile = new File(temPath);
            // Deleting first leaves only the new package's files; for type 0 this clears the whole
            // gift folder, including the per-id directories the other methods fill.
            if (rootFile.exists()) {
                //存在之前进行删除
                LogUtils.log("FileHelper", "deleteSuccess:" + FileUtils.delete(rootFile));
            }
            boolean mkDirSuccess = rootFile.mkdirs();
            LogUtils.log("FileHelper", "mkDirSuccess:" + mkDirSuccess);
            // mkdirs returns false when the folder already exists, so it counts as a failure only
            // when the folder is still missing; the method then returns without sending 3 or 4.
            if (!mkDirSuccess && !rootFile.exists()) {
                return;
            }
            File temFile = new File(rootFile, folderName + ".zip");
            byte[] buffer = new byte[4 * 1024];
            int len;
            out = new FileOutputStream(temFile);
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

            out.flush();
            if (handler != null) handler.sendEmptyMessage(2);
            // Unzips into the same folder that holds the zip; the log records what FileUtils.unzip
            // returns, and nothing else acts on it.
            LogUtils.log("FileHelper", "zipFiles:" + FileUtils.unzip(temFile, rootFile));

            //生成完成验证文件
            File verifyFile = new File(rootFile, "verify");
            if (verifyFile.exists()) { //如果已经存在,进行删除
                verifyFile.delete();
            }
            // The verify file is written last, so it exists only when the copy and the unzip both
            // finished without throwing; downloadPackageAndNotify checks for it.
            verifyFile.createNewFile();
            if (handler != null) handler.sendEmptyMessage(4);
        } catch (Exception e) {
            if (handler != null) {
                Message msg = handler.obtainMessage(3);
                msg.obj = e.toString();
                handler.sendMessage(msg);
            }
        } finally {
            // Both streams are closed here on success and on failure, so this call consumes and
            // closes the caller's stream.
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    public List<GiftPatchData> mergeGiftPatches(List<GiftPatchData> localPatches, List<GiftPatchData> patchesData) {
        // Collects the server entries that need downloading, in server order.
        List<GiftPatchData> patches = new ArrayList<>();
        // A null local list counts as empty, so every server entry is returned.
        if (localPatches == null) localPatches = new ArrayList<>();
        for (GiftPatchData patchesDatum : patchesData) {
            // Entries that GiftPatchData.equals finds nowhere in the local list are always kept;
            // for known ones the local entry with the same id decides. Example: local id 7 version
            // 2 against server id 7 version 3 keeps the server entry, while equal versions skip
            // it.
            if (!localPatches.contains(patchesDatum)) {
                patches.add(patchesDatum);
            } else {
                for (GiftPatchData localDatum : localPatches) {
                    if (localDatum.id == patchesDatum.id) {
                        if (localDatum.version < patchesDatum.version) {
                            patches.add(patchesDatum);
                        }
                        break;
                    }
                }
            }
        }

        //保存最新的礼物列表到本地
        DataManager.getInstance().setGiftList(new Gson().toJson(patchesData));

        // The server list is saved before any download runs, so downloadGiftPatch can drop failed
        // entries from it afterwards.
        return patches;
    }

    @Override
    public void downloadGiftPatch(GiftPatchData patch) {
        //请求到最新的礼物包进行下载
        InputStream inputStream = null;
        OutputStream out = null;
        // A null patch is ignored before any folder is touched.
        if (patch == null) return;
        //下载到本地并且存储
        String temPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files/" + "gift" + "/" + patch.id;
        File rootFile = new File(temPath);
        if (rootFile.exists()) {
            //存在之前进行删除
            LogUtils.log("FileHelper", "deleteSuccess:" + FileUtils.delete(rootFile));
        }
        boolean mkDirSuccess = rootFile.mkdirs();
        LogUtils.log("FileHelper", "mkDirSuccess:" + mkDirSuccess);
        if (!mkDirSuccess && !rootFile.exists()) {
            return;
        }
        try {
            // Blocking call on the calling thread; syncGiftPatches calls it from an io scheduler
            // thread.
            okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(patch.special_path).build()).execute();
            // The body stream is taken before the status check so the finally block also closes it
            // when the status is not successful.
            inputStream = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("download failed: " + response.code());
            }

            // The zip is saved inside the id directory and unzipped there, next to its extracted
            // files.
            File temFile = new File(rootFile, patch.id + ".zip");
            byte[] buffer = new byte[4 * 1024];
            int len;
            out = new FileOutputStream(temFile);
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }

            out.flush();
            LogUtils.log("FileHelper", "zipFiles:" + FileUtils.unzip(temFile, rootFile));
        } catch (Exception e) {
            e.printStackTrace();
            // The saved list already holds this version, so the patch is dropped from it and the
            // next sync downloads it again.
            List<GiftPatchData> saved = new Gson().fromJson(DataManager.getInstance().getGiftList(), new TypeToken<ArrayList<GiftPatchData>>() {
            }.getType());
            // remove relies on GiftPatchData.equals to find the entry; nothing is saved when the
            // entry is absent.
            if (saved != null && saved.remove(patch)) {
                DataManager.getInstance().setGiftList(new Gson().toJson(saved));
            }
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Observable<List<GiftPatchData>> loadGiftPatches() {
        // The work runs on the subscriber's thread when subscribed; syncGiftPatches subscribes to
        // it only when no saved list was emitted.
        return Observable.create(emitter -> {
            //操作文件
            InputStream inputStream = null;
            OutputStream out = null;
            BufferedReader br = null;
            try {
                String temPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files/" + "gift";
                File rootFile = new File(temPath);
                //创建临时目录用于存放压缩包
                File temDir = new File(rootFile, "temp");
                // As in saveLookPackage, mkdirs is false for an existing folder, so only a
                // still-missing temp folder counts as a failure; it then emits an empty list
                // instead of an error.
                boolean mkDirSuccess = temDir.mkdirs();
                LogUtils.log("FileHelper", "mkDirSuccess:" + mkDirSuccess);
                if (!mkDirSuccess && !temDir.exists()) {
                    //创建临时目录失败
                    emitter.onNext(new ArrayList<GiftPatchData>());
                    emitter.onComplete();
                    return;
                }
                File temFile = new File(temDir, "red.zip");
                byte[] buffer = new byte[4 * 1024];
                int len;
                //复制assets压缩包到临时文件中
                inputStream = App.getInstance().getAssets().open("red.zip");
                out = new FileOutputStream(temFile);
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                //解压压缩包到临时目录
                FileUtils.unzip(temFile, temDir);

                //解压后配置文件位于 /uploads/red.json
                temFile = new File(temDir + "/uploads/red.json");
                //读取配置数据
                StringBuilder body = new StringBuilder((int) temFile.length());

                // Reading line by line drops the line breaks, which does not change the parsed
                // JSON.
                br = new BufferedReader(new InputStreamReader(new FileInputStream(temFile)));

                String lineTxt;

                while ((lineTxt = br.readLine()) != null) {
                    body.append(lineTxt);
                }

                // Empty text parses to null, and the copy loop below is then skipped.
                ArrayList<GiftPatchData> patchesDatum = new Gson().fromJson(body.toString(), new TypeToken<ArrayList<GiftPatchData>>() {
                }.getType());

                //把各礼物资源放到以 id 命名的目录中
                if (patchesDatum != null) {
                    // Each entry's special_path is a location inside the unzipped temp folder; its
                    // content goes to gift/<id>, where downloadGiftPatch also writes.
                    for (GiftPatchData d : patchesDatum) {
                        File specialFile = new File(temDir, d.special_path);
                        File normalFile = new File(rootFile, d.id + "");
                        CryptoUtils.copy(specialFile, normalFile, () -> true);
                    }
                }

                // The first-check flag is cleared only after extraction succeeded, so a failed run
                // repeats the extraction on the next sync.
                DataManager.getInstance().setFirstCheckGift(false);
                DataManager.getInstance().setGiftList(new Gson().toJson(patchesDatum));
                //删除临时目录
                CryptoUtils.delete(temDir);
                // The emitted list becomes the local side of mergeGiftPatches in syncGiftPatches.
                emitter.onNext(patchesDatum);
                emitter.onComplete();
            } catch (Exception e) {
                // Any failure, including a missing asset or JSON file, goes to onError; in
                // syncGiftPatches that ends the chain with code 3.
                emitter.onError(e);
            } finally {
                // Closes all three readers and streams, whether or not the extraction succeeded.
                StreamUtils.close(inputStream, out, br);
            }
        });
    }
}

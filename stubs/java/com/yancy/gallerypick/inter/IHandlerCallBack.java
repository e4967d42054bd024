// Stands in for GalleryPick's inter.IHandlerCallBack (com.yancy.gallerypick), not served here.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}

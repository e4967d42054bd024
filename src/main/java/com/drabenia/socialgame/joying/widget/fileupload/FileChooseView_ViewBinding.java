/*
 * ButterKnife binding that fills FileChooseView's root, image and placeholder fields from the
 * inflated layout and clears them again on unbind. In ButterKnife the findRequiredView helpers
 * throw when the layout lacks one of these ids. A second unbind throws because target is already
 * null.
 */
package com.drabenia.socialgame.joying.widget.fileupload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenia.socialgame.joying.R;

public class FileChooseView_ViewBinding implements Unbinder {
  private FileChooseView target;

  @UiThread
  public FileChooseView_ViewBinding(FileChooseView target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mPlaceHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'mPlaceHolder'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileChooseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mImage = null;
    target.mPlaceHolder = null;
  }
}

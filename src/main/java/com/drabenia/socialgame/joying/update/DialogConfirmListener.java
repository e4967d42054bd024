package com.drabenia.socialgame.joying.update;

/**
 * @description: <p>对话框确认、取消监听事件</p>
 */
public interface DialogConfirmListener {
    /**
     * 用户操作的回调方法
     * @param onAction  0 为取消, 1 为确定
     */
    void onResult(int onAction);
}

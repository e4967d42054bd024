// Stand-in for JPush's cn.jpush.android.api.JPushMessage (the JPush Android SDK is not served):
// the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {

    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 on success, else the JPush error code (6001 empty alias, 6003 bad characters, 6004 too long). */
    public int getErrorCode() {
        return errorCode;
    }
}

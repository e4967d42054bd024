// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the JPush Android SDK is not served).
// There is no push server here: the device's alias is checked and kept in this app's preferences,
// and the result goes, as with JPush, to the app's JPushMessageReceiver as a broadcast
// (action cn.jpush.android.intent.RECEIVE_MESSAGE, limited to this package).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String OPERATION_ALIAS = "alias";

    private static final String PREFS = "cn.jpush.android";
    private static final String KEY_ALIAS = "alias";
    private static final String ALIAS_EXTRA_CHARS = "_@!#$&*+=.|";

    /** Binds this device to alias, replacing the one set before. */
    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode = checkAlias(alias);
        if (errorCode == 0) {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        }
        sendAliasResult(context, errorCode);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context, 0);
    }

    private static int checkAlias(String alias) {
        if (alias == null || alias.isEmpty()) {
            return 6001;
        }
        for (int i = 0; i < alias.length(); i++) {
            char c = alias.charAt(i);
            boolean letterOrDigit = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            boolean chinese = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (!letterOrDigit && !chinese && ALIAS_EXTRA_CHARS.indexOf(c) < 0) {
                return 6003;
            }
        }
        if (alias.getBytes(Charset.forName("UTF-8")).length > 40) {
            return 6004;
        }
        return 0;
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void sendAliasResult(Context context, int errorCode) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, OPERATION_ALIAS)
                .putExtra(EXTRA_ERROR_CODE, errorCode);
        context.sendBroadcast(intent);
    }
}

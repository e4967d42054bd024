// Stand-in for the WeChat open SDK's IWXAPI implementation (not served). Billing stand-in: WeChat
// itself cannot be reached here, so a pay request sent while WeChat is installed is answered
// "cancelled by the user" (ERR_USER_CANCEL), delivered as WeChat does: by starting the app's
// <package>.wxapi.WXPayEntryActivity, which passes its intent to handleIntent. Only tests may make
// it answer paid, through the package-private testPayErrCode.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

class WXApiImpl implements IWXAPI {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String PAY_ENTRY = ".wxapi.WXPayEntryActivity";

    private static final String EXTRA_COMMAND = "com.tencent.mm.opensdk.command";
    private static final String EXTRA_ERR_CODE = "com.tencent.mm.opensdk.err_code";
    private static final String EXTRA_ERR_STR = "com.tencent.mm.opensdk.err_str";
    private static final String EXTRA_TRANSACTION = "com.tencent.mm.opensdk.transaction";
    private static final String EXTRA_PREPAY_ID = "com.tencent.mm.opensdk.prepay_id";

    /** Set only by tests (e.g. BaseResp.ErrCode.ERR_OK); null in the app. */
    static Integer testPayErrCode;

    private final Context context;
    private final String appId;
    private String registeredAppId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (!isWXAppInstalled() || appId == null || appId.isEmpty()) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || registeredAppId == null || !req.checkArgs()) {
            return false;
        }
        if (!(req instanceof PayReq) || !registeredAppId.equals(((PayReq) req).appId)
                || (appId != null && !appId.equals(registeredAppId))) {
            return false;
        }
        String entry = findPayEntryActivity();
        if (entry == null) {
            return true;
        }
        int errCode = testPayErrCode != null ? testPayErrCode : BaseResp.ErrCode.ERR_USER_CANCEL;
        Intent intent = new Intent()
                .setClassName(context.getPackageName(), entry)
                .putExtra(EXTRA_COMMAND, req.getType())
                .putExtra(EXTRA_ERR_CODE, errCode)
                .putExtra(EXTRA_ERR_STR, errCode == BaseResp.ErrCode.ERR_OK ? null : "payment not completed")
                .putExtra(EXTRA_TRANSACTION, req.transaction)
                .putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only WeChat Pay responses are recognised here, and onReq is never called; the WeChat
        // SDK's handleIntent also dispatches other kinds, such as login and share responses, and
        // incoming requests.
        if (intent == null || handler == null
                || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }

    private boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's WeChat Pay result activity: <package>.wxapi.WXPayEntryActivity, else any *.wxapi.WXPayEntryActivity. */
    private String findPayEntryActivity() {
        String own = context.getPackageName() + PAY_ENTRY;
        String other = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (own.equals(activity.name)) {
                        return own;
                    }
                    if (activity.name.endsWith(PAY_ENTRY)) {
                        other = activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return other;
    }
}

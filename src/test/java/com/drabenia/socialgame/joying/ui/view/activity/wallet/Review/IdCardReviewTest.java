/*
 * Goes from a withdrawal refused for lack of review into the ID review screen, picks photos by
 * answering the picker's result, and submits until the backend records the qualification. On
 * submit the form checks the name first and then the hand-held photo, and each refusal shows a
 * toast. After submission, the audit state changes what a withdrawal press does. It first opens
 * the review screen in its in-review state. Once the backend's review call refuses, it shows a
 * refusal dialog instead.
 */
package com.drabenia.socialgame.joying.ui.view.activity.wallet.Review;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.drabenia.socialgame.joying.Api;
import com.drabenia.socialgame.joying.AppHost;
import com.drabenia.socialgame.joying.HostRunner;
import com.drabenia.socialgame.joying.R;
import com.drabenia.socialgame.joying.backend.State;
import com.drabenia.socialgame.joying.backend.Wallet;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MakeCarhActivity;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.RechargeTest;
import com.drabenia.socialgame.joying.ui.view.activity.wallet.WithdrawTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.next;
import static com.drabenia.socialgame.joying.ui.view.activity.wallet.MyWalletTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ID review: photos picked and uploaded to the upload host, submitted; the audit follows. */
@RunWith(HostRunner.class)
public class IdCardReviewTest {

    static File photo() throws Exception {
        // Writes a small solid-colour JPEG to the cache directory; every call overwrites the same
        // idcard.jpg.
        Bitmap bmp = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the photo view and picks the file in the system picker. */
    static void pick(Activity a, int viewId, File file) {
        a.findViewById(viewId).performClick();
        AppHost.settle();
        // The tap is expected to start a picker for a result; the test answers it with RESULT_OK
        // and the file's URI, then settles so the upload can finish.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.settle();
    }

    @Test
    public void photosUploadedAndSubmittedFromTheWithdrawalThenTheAuditFollows() throws Exception {
        State.User u = MyWalletTest.account(100);
        Api.post(AppHost.backend(), "pay/password/set", "password=123456", u.authToken);
        Activity withdraw = RechargeTest.fromWallet(0, 0, MakeCarhActivity.class);
        Dialog d = WithdrawTest.submit(withdraw, "20");
        d.findViewById(R.id.rightBtn).performClick();
        Activity review = AppHost.start(next(ReviewActivity.class));
        row(review.findViewById(R.id.recyvlerview), 0).performClick();
        Activity id = AppHost.start(next(IdCardReviewActivity.class));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File jpg = photo();
        // The same file serves as the front, back and hand-held photo.
        pick(id, R.id.id_z, jpg);
        pick(id, R.id.id_f, jpg);
        id.findViewById(R.id.submitBtn).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) id.findViewById(R.id.realNameTv)).setText("张三");
        ((EditText) id.findViewById(R.id.phoneTv)).setText(u.mobile);
        // Settling after filling the fields lets pending work run before the next submit.
        AppHost.settle();
        id.findViewById(R.id.submitBtn).performClick();
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        pick(id, R.id.hand_idCard_image, jpg);
        id.findViewById(R.id.submitBtn).performClick();
        AppHost.settle();

        // Audit 1 is the in-review state that the second half of the test relies on.
        assertEquals(1, u.audit);
        Wallet.Qualification q = AppHost.backend().wallet.qualifications.get(u.uid);
        assertEquals("张三", q.username);
        // The hand-held photo key stored with the qualification must match a file held in the
        // backend's music.files.
        assertTrue(AppHost.backend().music.files.containsKey(q.idcardHand));
        assertTrue(id.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(id).getResultCode());

        // In review, then refused by the operator: the withdrawal screen follows.
        withdraw = WithdrawTest.resumedWithdraw();
        WithdrawTest.submit(withdraw, "20");
        assertTrue(AppHost.texts(AppHost.start(next(ReviewActivity.class))).contains("审核中"));
        // false refuses the qualification; after that the same press of 20 shows a dialog instead
        // of the review screen.
        AppHost.backend().wallet.review(u.uid, false);
        withdraw = WithdrawTest.resumedWithdraw();
        d = WithdrawTest.submit(withdraw, "20");
        assertEquals("审核未通过", ((TextView) d.findViewById(R.id.titleTv)).getText().toString());
    }
}

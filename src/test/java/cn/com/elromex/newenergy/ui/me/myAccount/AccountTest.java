/*
 * Exercises the balance, top-up and profile screens against the in-test server after signing in.
 * The balance test reads the money log tab by tab and opens one record's detail. The top-up tests
 * first check the input rules and the missing payment apps. They then register a package so the
 * app finds the payment app, place an order and play back a paid result. The profile test picks an
 * avatar through a faked activity result, then changes the nickname and the password on their own
 * screens. Results are checked on screen, in shared preferences and in the server's user record.
 */
package cn.com.elromex.newenergy.ui.me.myAccount;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Store;
import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.BalanceActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.balanceDetail.RecordsFragment;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.incomeOrSpendingDetail.IncomeOrSpendingDetailActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp.TopUpViewModel;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.MyInfoActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changeName.ChangeNameActivity;
import cn.com.elromex.newenergy.ui.me.myAccount.myInfo.changePassword.ChangePasswordActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and its records, top-up, profile: avatar, nickname, password. */
public class AccountTest extends AppTestBase {


    @Test
    public void balanceListsTheMoneyLogByTabAndOpensARecordsDetail() {
        signIn();
        BalanceActivity a = start(BalanceActivity.class, null);
        // The signed-in user starts with a balance of 100.00.
        assertEquals("100.00", text(a.getWindow().getDecorView(), R.id.tv_balance));
        RecordsFragment all = (RecordsFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordsFragment).findFirst().get();
        RecyclerView rows = all.getView().findViewById(R.id.rv_list);
        // The all-records tab lists both money log entries.
        waitFor("two records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        // The list is laid out so its rows exist as child views for getChildAt.
        rows.layout(0, 0, 1080, 1920);
        // An expense is shown with a minus sign.
        assertEquals("-12.6", text(rows.getChildAt(0), R.id.tv_money));
        click(rows.getChildAt(0));
        IncomeOrSpendingDetailActivity detail = follow(IncomeOrSpendingDetailActivity.class);
        assertEquals("20190302001", text(detail.getWindow().getDecorView(), R.id.tv_water_num));
        // The detail screen's title matches the record's kind, here an expense.
        assertEquals("支出详情", text(detail.getWindow().getDecorView(), R.id.tv_title));

        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        Fragment income = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordsFragment && f != all && f.getView() != null).findFirst().get();
        RecyclerView incomeRows = income.getView().findViewById(R.id.rv_list);
        // Only one of the two entries is income.
        waitFor("one income", () -> incomeRows.getAdapter() != null && incomeRows.getAdapter().getItemCount() == 1);
    }

    /**
     * Sets the amount and presses pay in one step.
     */
    private static void pay(TopUpActivity a, String amount) {
        ((EditText) a.findViewById(R.id.et_money)).setText(amount);
        click(a.findViewById(R.id.tv_pay));
    }

    @Test
    public void topUpChecksTheAmountAndThePaymentApp() {
        signIn();
        TopUpActivity a = start(TopUpActivity.class, null);
        EditText money = a.findViewById(R.id.et_money);
        // The amount field starts at 100.
        assertEquals("100", money.getText().toString());
        money.setText("");
        // Appending one character at a time lets the field's input filtering act on each
        // keystroke, so the third decimal is dropped and 12.34 remains.
        for (char c : "12.345".toCharArray()) {
            money.append(String.valueOf(c));
        }
        assertEquals("12.34", money.getText().toString());
        pay(a, "");
        assertEquals("请输入充值金额！", toast());
        pay(a, "0");
        // Zero is refused, because the least amount allowed is 0.01.
        assertEquals("最低输入金额为0.01元！", toast());
        pay(a, "50");
        // The default payment method is checked first, and without its app installed the pay
        // request stops here.
        assertEquals("未安装微信", toast());
        // Switching to the other method gives that method's missing-app toast.
        click(a.findViewById(R.id.iv_alipay_payment));
        pay(a, "50");
        assertEquals("未安装支付宝", toast());
    }

    @Test
    public void aWeChatTopUpIsPlacedAndOnlyAPaidOneRaisesTheBalance() {
        signIn();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package with this name is what makes the app see the payment app as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // The screen is built through an ActivityController so the test can pause and resume it,
        // as returning from the payment app would.
        ActivityController<TopUpActivity> controller = Robolectric.buildActivity(TopUpActivity.class).setup();
        TopUpActivity a = controller.get();
        click(a.findViewById(R.id.rb2));
        pay(a, "20");
        // Waits until the server holds one order and the latest dialog has closed.
        waitFor("the order handed to WeChat", () -> store().topUps.size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        Store.TopUp order = store().topUps.values().iterator().next();
        // The 20 entered becomes 2000 fen, the amount in hundredths.
        assertEquals(2000, order.fen);

        // Under test the payment app cannot actually be opened.
        assertEquals("无法打开微信支付", toast());
        // Resuming without a paid order must leave the stored balance unchanged.
        controller.pause().resume();
        idle();
        assertEquals("100.00", SPUtils.getInstance().getString("user_money"));

        // Only here can an order be paid: the test pays it and plays WeChat's answer.
        order.paid = true;
        ((TopUpViewModel) viewModel(a)).uc.wxPaySuccess.set(true);
        // On resume, with success flagged and the order paid, the balance rises from 100.00 by 20
        // to 120.00.
        controller.pause().resume();
        waitForToast("充值成功");
        assertEquals("120.00", SPUtils.getInstance().getString("user_money"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void profileChangesTheAvatarTheNicknameAndThePassword() throws Exception {
        signIn();
        // Granting camera and storage permissions up front keeps the avatar click from stopping at
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInfoActivity info = start(MyInfoActivity.class, null);
        click(info.findViewById(R.id.rl_head_portrait));
        // The picker itself never runs; the test answers its intent directly.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers the picker with a small temporary image file's URI as a successful pick.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitForToast("上传头像成功");
        waitFor("the new photo on the server", () -> store().users.get("U0001").userPhoto != null);
        // The photo path the server saved is the same one written to preferences under
        // "user_Photo".
        assertEquals(SPUtils.getInstance().getString("user_Photo"), store().users.get("U0001").userPhoto);

        click(info.findViewById(R.id.rl_nickname));
        ChangeNameActivity name = follow(ChangeNameActivity.class);
        EditText field = name.findViewById(R.id.et_name);
        assertEquals("测试用户", field.getText().toString());
        field.setText("");
        // The title bar's right-hand text acts as the save button, and an empty nickname is
        // refused.
        click(name.findViewById(R.id.tv_right_text));
        assertEquals("请输入昵称！", toast());
        field.setText("新昵称");
        click(name.findViewById(R.id.tv_right_text));
        waitForToast("修改昵称成功！");
        // A saved nickname reaches both the server record and preferences.
        assertEquals("新昵称", store().users.get("U0001").name);
        assertEquals("新昵称", SPUtils.getInstance().getString("user_name"));

        ChangePasswordActivity password = start(ChangePasswordActivity.class, null);
        ((EditText) password.findViewById(R.id.et_original)).setText("000000");
        ((EditText) password.findViewById(R.id.et_password)).setText("abcdef");
        ((EditText) password.findViewById(R.id.et_confirm)).setText("abcdef");
        click(password.findViewById(R.id.tv_confirm));
        // The original password is checked first, and "000000" is not the user's password.
        assertEquals("原密码输入错误！", toast());
        ((EditText) password.findViewById(R.id.et_original)).setText("123456");
        ((EditText) password.findViewById(R.id.et_confirm)).setText("abcdeg");
        click(password.findViewById(R.id.tv_confirm));
        // With a correct original password, a confirmation that differs by one letter is refused.
        assertEquals("确认密码错误！", toast());
        ((EditText) password.findViewById(R.id.et_confirm)).setText("abcdef");
        click(password.findViewById(R.id.tv_confirm));
        waitForToast("修改密码成功！");
        // After success, the server record holds the new password.
        assertEquals("abcdef", store().users.get("U0001").passWord);
    }
}

/*
 * Drives the login screen's two forms, third-party sign-in, registration and the agreement screen
 * against the in-test server. A successful login is checked by the main screen starting and by
 * what lands in shared preferences: the user id, the balance, the token, and the password in a
 * form other than plain text. Input checks are asserted through toasts that are already present.
 * Server refusals arrive later, so those tests use waitForToast. SMS codes are read back from the
 * server's smsCodes map, taking the first array element as the code.
 */
package cn.com.elromex.newenergy.ui.me.account;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.ui.me.account.login.LoginActivity;
import cn.com.elromex.newenergy.ui.me.account.register.RegisterActivity;
import cn.com.elromex.newenergy.ui.me.account.register.UserAgreementActivity;
import cn.com.elromex.newenergy.utils.PasswordUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password and SMS-code login, third-party sign-in, registration and its agreement. */
public class LoginTest extends AppTestBase {

    /**
     * Each call starts a fresh login screen with no extras.
     */
    private LoginActivity login() {
        return start(LoginActivity.class, null);
    }


    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        LoginActivity a = login();
        type(a, R.id.username, "13800000000");
        type(a, R.id.password, "123456");
        click(a.findViewById(R.id.login_text));
        waitForStarted(MainActivity.class);
        assertEquals("U0001", SPUtils.getInstance().getString("user_id"));
        assertEquals("100.00", SPUtils.getInstance().getString("user_money"));
        // A non-empty token shows that the login reached the server and was accepted.
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        String stored = SPUtils.getInstance().getString("user_passWord");
        // The stored password must not contain the plain password, yet PasswordUtils.matches must
        // still accept it.
        assertFalse(stored.contains("123456"));
        assertTrue(PasswordUtils.matches("123456", stored));
    }

    @Test
    public void passwordLoginChecksItsFieldsAndTheServerRefusesAWrongPassword() {
        LoginActivity a = login();
        type(a, R.id.username, "");
        click(a.findViewById(R.id.login_text));
        // An empty username is caught before any request, so the toast is there without waiting.
        assertEquals("请输入账户名称！", toast());
        type(a, R.id.username, "13800000000");
        type(a, R.id.password, "");
        click(a.findViewById(R.id.login_text));
        assertEquals("请输入账户密码！", toast());
        type(a, R.id.password, "654321");
        click(a.findViewById(R.id.login_text));
        waitForToast("账号或密码错误");
        // A refused login leaves the token empty.
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void smsCodeLoginSendsACodeWithItsCountdownAndLogsInWithIt() {
        LoginActivity a = login();
        type(a, R.id.phone, "13800000000");
        TextView send = a.findViewById(R.id.send_verification_code);
        click(send);
        waitFor("the countdown", () -> send.getText().toString().endsWith("秒"));
        // The send button stays disabled while its countdown text ends with the seconds suffix.
        assertFalse(send.isEnabled());
        // The wrong code is chosen to differ from the real one: "111111" if the real code is
        // "000000", and "000000" otherwise.
        type(a, R.id.verification_code, "000000".equals(code()) ? "111111" : "000000");
        click(a.findViewById(R.id.login_button));
        waitForToast("验证码错误");
        type(a, R.id.verification_code, code());
        click(a.findViewById(R.id.login_button));
        waitForStarted(MainActivity.class);
        assertEquals("U0001", SPUtils.getInstance().getString("user_id"));
        // The countdown runs on the view model's own timer, in real time.
        waitFor("the end of the countdown", 70000, () -> send.getText().toString().equals("获取验证码"));
        assertTrue(send.isEnabled());
    }

    /**
     * Reads the first element of the array the server keeps for this phone number.
     */
    private static String code() {
        return store().smsCodes.get("13800000000")[0];
    }

    @Test
    public void smsCodeLoginChecksThePhoneAndTheCode() {
        LoginActivity a = login();
        type(a, R.id.phone, "");
        click(a.findViewById(R.id.send_verification_code));
        assertEquals("请输入手机号！", toast());
        // A seven-digit number is too short to pass the phone number check.
        type(a, R.id.phone, "1380000");
        click(a.findViewById(R.id.send_verification_code));
        assertEquals("请输入正确的手机号！", toast());
        // The code check runs on the login button, separately from the send-code check on the
        // phone field.
        type(a, R.id.verification_code, "");
        click(a.findViewById(R.id.login_button));
        assertEquals("请输入验证码！", toast());
    }

    @Test
    public void thirdPartySignInShowsTheErrorOfTheSignInService() {
        LoginActivity a = login();
        click(a.findViewById(R.id.iv_wechat));
        // Under test no authorization service exists, so sign-in fails and the service's error is
        // shown in the toast.
        assertEquals("失败: 没有可用的授权服务", toast());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        click(login().findViewById(R.id.tv_register));
        RegisterActivity r = follow(RegisterActivity.class);
        ((EditText) r.findViewById(R.id.phone)).setText("13900000001");
        ((EditText) r.findViewById(R.id.pwd)).setText("pass01");
        // Choosing this account type makes the server store the new user with userType "3".
        click(r.findViewById(R.id.rb_logistics));
        click(r.findViewById(R.id.tv_register));
        // Registering without a code is stopped before any request.
        assertEquals("请输入验证码", toast());
        click(r.findViewById(R.id.send_verification_code));
        waitFor("a code", () -> store().smsCodes.containsKey("13900000001"));
        ((EditText) r.findViewById(R.id.verification_code)).setText(store().smsCodes.get("13900000001")[0]);
        click(r.findViewById(R.id.tv_register));
        waitForToast("注册成功");
        // A successful registration closes the register screen.
        assertTrue(r.isFinishing());
        assertEquals("3", store().users.values().stream().filter(u -> u.phoneNumber.equals("13900000001")).findFirst().get().userType);

        // The new phone number and password then log in through the normal password form.
        LoginActivity a = login();
        type(a, R.id.username, "13900000001");
        type(a, R.id.password, "pass01");
        click(a.findViewById(R.id.login_text));
        waitForStarted(MainActivity.class);
    }

    @Test
    public void theAgreementScreenLoadsTheAgreementPage() {
        click(start(RegisterActivity.class, null).findViewById(R.id.tv_user_agreement));
        UserAgreementActivity agreement = follow(UserAgreementActivity.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web));
        // The agreement screen loads a fixed page into its WebView, and the shadow records the
        // last URL requested.
        assertEquals("http://platform.example/APP/serverCenter.html", web.getLastLoadedUrl());
    }
}

/*
 * Runs the balance top-up screen. The pay command checks the entered yuan amount, converts it to
 * fen in mMoney, checks that the chosen wallet app is installed, and then starts either the WeChat
 * or the Alipay flow. In the WeChat flow, a server order is placed and its fields are kept in
 * mData and handed to the SDK. The SDK's success only raises wxPaySuccess, and the balance query
 * runs from onResume. In the Alipay flow, the server returns an order string, and the SDK result
 * is parsed and sent back for confirmation. Both flows end by storing the returned balance under
 * user_money and closing the screen.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;

import cn.com.elromex.newenergy.http.ApiService;
import cn.com.elromex.newenergy.http.RetrofitClient;
import cn.com.elromex.newenergy.interfaces.OnSuccessAndErrorListener;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.utils.IsInstallWeChatOrAliPay;
import cn.com.elromex.newenergy.utils.alipay.AliPayTool;
import cn.com.elromex.newenergy.utils.gson.GsonUtil;
import cn.com.elromex.newenergy.utils.wechat.pay.WechatPayTools;
import cn.com.elromex.newenergy.viewmodel.base.ToolbarViewModel;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class TopUpViewModel extends ToolbarViewModel {
    /**
     * Handed to the install checks and to both payment SDK calls. Nothing in this class assigns
     * it, so the owning screen has to set it before pay can run.
     */
    public Activity activity;
    /**
     * Amount in fen, set by pay and reused by every later request of the same attempt, including
     * the result queries.
     */
    private int mMoney;
    private IWXAPI mWXApi;
    /**
     * Order returned by placeOrder. toWXPay reads its payment fields and getOrderResult reads
     * out_trade_no, so it must be set before either runs.
     */
    public PlaceOrderEntity.PlaceOrderInfo mData;

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * State shared with the layout. payWay uses 1 for WeChat and 2 for Alipay, and pay ignores any
     * other value.
     */
    public class UIChangeObservable{
        //当前的支付方式
        public ObservableInt payWay = new ObservableInt(1);
        //微信支付是否成功
        public ObservableBoolean wxPaySuccess = new ObservableBoolean(false);
        //需要充值的金额
        public ObservableField<String> money = new ObservableField<>("100");
    }
    public TopUpViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText("充值");
    }
    /**
     * 检测微信或者支付宝是否安装
     * @param payWay  支付方式
     */
    private void checkWeChatOrAlipay(int payWay) {
        // Only 1 and 2 are handled; any other value does nothing.
        if (payWay == 1) {
            if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                placeOrder();
            }else {
                ToastUtils.showShort("未安装微信");
            }
        }else if (payWay == 2) {
            if (IsInstallWeChatOrAliPay.checkAliPayInstalled(activity)) {
                aliPlay();
            }else {
                ToastUtils.showShort("未安装支付宝");
            }
        }
    }

    /**
     * 无用按钮
     */
    public BindingCommand avoidClosePay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("开发中，敬请期待...");
        }
    });
    /**
     * 充值按钮
     */
    public BindingCommand pay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //校验输入金额
            if (EmptyUtils.isNotEmpty(uc.money.get())) {
                // Zero and negative amounts are rejected here. In the conversion below, "12.34"
                // times 100 is 1233.9999999999998 in double arithmetic, so Math.round is what
                // yields 1234 instead of a truncated 1233.
                if (Double.valueOf(uc.money.get())>0) {
                    // 元转换为分
                    mMoney = (int) Math.round(Double.valueOf(uc.money.get())*100);
                    // Both branches go through checkWeChatOrAlipay, which only starts a flow after
                    // the install check passes.
                    if (uc.payWay.get() == 1) {
                        checkWeChatOrAlipay(1);
                    }else if (uc.payWay.get() == 2) {
                        checkWeChatOrAlipay(2);
                    }
                } else {
                    ToastUtils.showShort("最低输入金额为0.01元！");
                }

            }else {
                ToastUtils.showShort("请输入充值金额！");
            }
        }
    });
    /**
     * 微信支付按钮
     */
    public BindingCommand wechatPay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only records the choice; payment starts from the pay command.
            uc.payWay.set(1);
        }
    });
    /**
     * 支付宝按钮
     */
    public BindingCommand alipay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only records the choice, just like wechatPay.
            uc.payWay.set(2);
        }
    });
    //---------------------------------------------------------微信支付----------------------------------------------------------------------
    public void placeOrder(){
        // Cleared before a new order so that an onResume during this attempt does not query a
        // result for an earlier payment.
        uc.wxPaySuccess.set(false);
        // Each request shows the progress dialog on subscribe, and every success and error handler
        // dismisses it first.
        RetrofitClient.getInstance().create(ApiService.class).placeOrder(mMoney)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::placeOrderSuccess,t -> failed((ResponseThrowable) t));
    }
    public void placeOrderSuccess(PlaceOrderEntity placeOrderEntity){
        dismissDialog();
        if (placeOrderEntity.isOk()) {
            // Stored before toWXPay because both the SDK call and the later getOrderResult read
            // from mData.
            mData = placeOrderEntity.object;
            toWXPay();
        }else {
            ToastUtils.showShort(placeOrderEntity.errMsg);
        }
    }
    /**
     * Shared error handler for placeOrder, getOrderResult and getAlipayResult; it closes the
     * dialog and shows the error message.
     */
    private void failed(ResponseThrowable responseThrowable){
        dismissDialog();
        ToastUtils.showShort(responseThrowable.message);
    }
    public void toWXPay() {
        WechatPayTools.wechatPayApp(activity, mData.appid, mData.mch_id, mData.prepay_id,
                mData.nonce_str, mData.timeString, mData.sign, new OnSuccessAndErrorListener() {
            @Override
            public void onSuccess(String s, String s1) {
                // Only flags success. The balance is fetched from the server when the screen
                // resumes after returning from WeChat.
                uc.wxPaySuccess.set(true);
            }

            @Override
            public void onError(String s) {
                ToastUtils.showShort(s);
                uc.wxPaySuccess.set(false);
                KLog.e("Wjj","支付失败  s = "+s);
            }
        });
    }
    public void getOrderResult(){
        // Queries the server with the order's out_trade_no and the same fen amount that was
        // ordered.
        RetrofitClient.getInstance().create(ApiService.class).getOrderResult(mData.out_trade_no,mMoney)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::getOrderResultSuccess,t -> failed((ResponseThrowable) t));
    }
    public void getOrderResultSuccess(GetOrderResultEntity getOrderResultEntity){
        dismissDialog();
        if (getOrderResultEntity.isOk()) {
            ToastUtils.showShort(getOrderResultEntity.errMsg);
            // Caches the returned balance under user_money for other screens to read, then closes
            // this screen.
            SPUtils.getInstance().put("user_money",getOrderResultEntity.object);
            finish();
        }else {
            ToastUtils.showShort(getOrderResultEntity.errMsg);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // The SDK must have reported success first; only then does a resume trigger the
        // order-result query.
        if (uc.wxPaySuccess.get()) {
            getOrderResult();
        }
    }
    //---------------------------------------------------------微信支付----------------------------------------------------------------------
    //---------------------------------------------------------支付宝-------------------------------------------------------------------------
    public void aliPlay(){
        // Asks the server for an Alipay order string for mMoney; aliPlaySuccess passes it on to
        // the SDK.
        RetrofitClient.getInstance().create(ApiService.class).aliPlay(mMoney)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::aliPlaySuccess,t -> aliPlayFailed((ResponseThrowable) t));
    }
    public void aliPlaySuccess(AliPlayEntity aliPlayEntity){
        dismissDialog();
        if (aliPlayEntity.isOk()) {
            toAliPlay(aliPlayEntity.object);
        }else {
            ToastUtils.showShort(aliPlayEntity.errMsg);
        }
    }
    private void aliPlayFailed(ResponseThrowable responseThrowable){
        dismissDialog();
        ToastUtils.showShort(responseThrowable.message);

    }
    private void toAliPlay(String content) {
        AliPayTool.aliPay(activity, content, new OnSuccessAndErrorListener() {
            @Override
            public void onSuccess(String s, String s1) {
                // s1 is parsed as JSON into AliPlayResult. Its trade number and merchant order
                // number are then sent back, together with mMoney, for server-side confirmation.
                AliPlayResult aliPlayResult = GsonUtil.GsonToBean(s1, AliPlayResult.class);
                getAlipayResult(aliPlayResult.getAlipay_trade_app_pay_response().getTrade_no(),
                        aliPlayResult.getAlipay_trade_app_pay_response().getOut_trade_no());
            }

            @Override
            public void onError(String s) {
                ToastUtils.showShort("支付失败"+s);
            }
        });
    }
    public void getAlipayResult(String tradeNo, String outTradeNo){
        RetrofitClient.getInstance().create(ApiService.class).getAlipayResult(tradeNo, outTradeNo, mMoney)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(this::getAlipayResultSuccess,t -> failed((ResponseThrowable) t));
    }

    public void getAlipayResultSuccess(AliPlayEntity aliPlayEntity){
        dismissDialog();
        if (aliPlayEntity.isOk()) {
            ToastUtils.showShort("支付成功");
            // Same ending as the WeChat flow: the balance is cached and the screen is closed.
            SPUtils.getInstance().put("user_money",aliPlayEntity.object);
            finish();
        }else {
            ToastUtils.showShort(aliPlayEntity.errMsg);
        }
    }
    //---------------------------------------------------------支付宝-------------------------------------------------------------------------

}

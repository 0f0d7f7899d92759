package cn.com.elromex.newenergy.ui.me.myAccount.balance.topUp;

/**
 * The result JSON that the Alipay SDK returns for a paid order; its trade numbers go back to the
 * server.
 */
public class AliPlayResult {
    private TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse {
        private String trade_no;
        private String out_trade_no;

        public String getTrade_no() {
            return trade_no;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}

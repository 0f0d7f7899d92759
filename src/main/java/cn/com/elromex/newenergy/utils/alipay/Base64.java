package cn.com.elromex.newenergy.utils.alipay;

/**
 * Base64 without line breaks, for the RSA key and signature of AliPaySignTool.
 */
public final class Base64 {

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}

/*
 * Signs text with an RSA private key given as a PKCS#8 key string, using SHA256WithRSA when rsa2
 * is true and SHA1WithRSA otherwise. The key is turned into bytes by the package's Base64.decode,
 * and the signature bytes are returned through Base64.encode.
 */
package cn.com.elromex.newenergy.utils.alipay;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class AliPaySignTool {

    private static final String SIGN_SHA256RSA_ALGORITHMS = "SHA256WithRSA";
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    private static final String DEFAULT_CHARSET = "UTF-8";
    private static final String ALGORITHM = "RSA";

    /**
     * The content is signed as UTF-8 bytes. Any exception, such as a malformed key, is printed and
     * gives null, so callers must check for null.
     */
    public static String sign(String content, String pk, boolean rsa2) {
        try {

            //进行BASE64解码
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
                    Base64.decode(pk));
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            //获取私钥匙对象
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            //实例化密钥用于签名
            Signature signature = Signature
                    .getInstance(getAlgorithms(rsa2));
            signature.initSign(privateKey);
            signature.update(content.getBytes(DEFAULT_CHARSET));
            //进行签名
            byte[] signed = signature.sign();

            return Base64.encode(signed);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return null;
    }

    /**
     * Picks the digest: true selects SHA-256 and false selects SHA-1.
     */
    private static String getAlgorithms(boolean rsa2) {
        return rsa2 ? SIGN_SHA256RSA_ALGORITHMS : SIGN_ALGORITHMS;
    }
}

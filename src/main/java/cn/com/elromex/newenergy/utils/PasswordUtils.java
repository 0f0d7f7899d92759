package cn.com.elromex.newenergy.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The form in which the user's password is kept on the device ("user_passWord"): a salted
 * PBKDF2 digest, "salt:digest" in Base64, so that the stored value doesn't give the password away.
 */
public final class PasswordUtils {

    /** A digest of the password under a new random salt. */
    public static String digest(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return digest(password, salt);
    }

    /** Whether the password is the one whose digest is stored; false when none is stored. */
    public static boolean matches(String password, String stored) {
        int colon = stored == null ? -1 : stored.indexOf(':');
        return colon > 0 && digest(password, Base64.decode(stored.substring(0, colon), Base64.NO_WRAP)).equals(stored);
    }

    private static String digest(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

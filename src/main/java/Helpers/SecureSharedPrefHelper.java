package Helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * SharedPreferences whose values are stored encrypted with SecureHelper. The cipher key is made at
 * random once per store and kept in the private preferences "<name>-secret", so every caller of a
 * store reads what any other wrote, whatever key string it passes.
 */
public class SecureSharedPrefHelper {
    private static final String SECRET = "secret";

    private final SharedPreferences preferences;
    private final String secret;
    private final boolean encrypt;

    /**
     * key is not used for the cipher: callers name the same store with different strings. With
     * encrypt false the values are stored as given.
     */
    public static SecureSharedPrefHelper getInstance(Context context, String name, String key, boolean encrypt) {
        return new SecureSharedPrefHelper(context, name, encrypt);
    }

    private SecureSharedPrefHelper(Context context, String name, boolean encrypt) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.secret = secret(context, name);
        this.encrypt = encrypt;
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        if (value == null)
            preferences.edit().remove(key).apply();
        else
            preferences.edit().putString(key, encrypt ? SecureHelper.getInstance().ENC(value, secret) : value).apply();
    }

    /**
     * Null when the key is absent or its value cannot be decrypted.
     */
    public String getString(String key) {
        String value = preferences.getString(key, null);
        if (value == null || !encrypt)
            return value;
        return SecureHelper.getInstance().DEC(value, secret);
    }

    private static synchronized String secret(Context context, String name) {
        SharedPreferences secretPreferences = context.getSharedPreferences(name + "-secret", Context.MODE_PRIVATE);
        String secret = secretPreferences.getString(SECRET, null);
        if (secret == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            secret = Base64.encodeToString(bytes, Base64.NO_WRAP);
            secretPreferences.edit().putString(SECRET, secret).commit();
        }
        return secret;
    }
}

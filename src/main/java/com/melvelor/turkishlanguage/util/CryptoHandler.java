/*
 * Encrypts and decrypts strings through a shared singleton; both directions derive the same
 * 16-byte key from the app's package name, so text only decrypts under the package name it was
 * encrypted with. encryptRequest draws a fresh random IV on each call and stores it in front of
 * the cipher text, and decryptRequest reads it back from the first 16 bytes. Both methods log and
 * return an empty string on any failure.
 */
package com.melvelor.turkishlanguage.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES/CBC with a key derived from the package name; text is Base64 of IV + cipher text
public class CryptoHandler {
    private static final String TAG = CryptoHandler.class.getSimpleName();
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static CryptoHandler instance;

    public static synchronized CryptoHandler getInstance() {
        if (instance == null) {
            instance = new CryptoHandler();
        }
        return instance;
    }

    /**
     * SHA-256 yields 32 bytes and the first 16 become an AES-128 key; it is recomputed on every
     * call.
     */
    private SecretKeySpec getKey(Context context) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public String encryptRequest(String text, Context context) {
        try {
            // A new random IV per call, so encrypting the same text twice gives different output.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(context), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Example: 5 bytes of text pad to one 16-byte block, so the result holds 16 IV bytes
            // plus 16 cipher bytes, 32 bytes that Base64 turns into 44 characters.
            byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            // Even empty text encrypts to 32 bytes, so an empty return only comes from a failure,
            // null text included.
            return "";
        }
    }

    public String decryptRequest(String text, Context context) {
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is the first 16 bytes of the decoded data; input that is not valid Base64 or
            // shorter than 16 bytes throws here and ends in the empty return.
            cipher.init(Cipher.DECRYPT_MODE, getKey(context), new IvParameterSpec(data, 0, IV_LENGTH));
            // The bytes after the IV are the cipher text; a different key or altered data in most
            // cases fails the padding check and returns empty.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            return "";
        }
    }
}

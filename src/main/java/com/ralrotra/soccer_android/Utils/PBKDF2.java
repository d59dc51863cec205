/*
 * Derives a key from a password with PBKDF2 over the platform's HMAC Mac. F computes one block by
 * chaining HMAC iterations and XOR-ing them together. hmac places the blocks into a key of the
 * hash length, and encrypt applies this to a password and returns Base64 text.
 */
package com.ralrotra.soccer_android.Utils;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PBKDF2 {
    public static byte[] shaHMAC(String algorithm, byte[] key, byte[] data) {
        // SecretKeySpec rejects an empty key array, so a one-byte key is used instead.
        byte[] kk = key.length == 0 ? new byte[]{0} : key;
        try {
            Mac mac = Mac.getInstance("Hmac" + algorithm);
            mac.init(new SecretKeySpec(kk, "Hmac" + algorithm));
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            // Checked exceptions are rethrown unchecked, for example when "Hmac" plus algorithm
            // names no available Mac.
            throw new IllegalStateException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] F(String algorithm, byte[] pwd, byte[] salt, int c, int i) {
        byte[] n = new byte[salt.length + 4];
        System.arraycopy(salt, 0, n, 0, salt.length);
        // The block index i is appended to the salt as a 4-byte big-endian integer, which is
        // ByteBuffer's default byte order.
        byte[] z = ByteBuffer.allocate(4).putInt(i).array();
        System.arraycopy(z, 0, n, salt.length, z.length);

        byte[] u = shaHMAC(algorithm, pwd, n);
        byte[] f = new byte[u.length];
        System.arraycopy(u, 0, f, 0, f.length);

        // The first HMAC counts as iteration one, so a c of 1 or less returns it unchanged.
        for (int k = 1; k < c; k++) {
            u = shaHMAC(algorithm, pwd, u);
            for (int l = 0; l < u.length; l++) {
                f[l] ^= u[l];
            }
        }

        return f;
    }

    public static byte[] hmac(String algorithm, byte[] pwd, byte[] salt, int iterations) {
        int dk, hLen;
        switch (algorithm) {
            case "SHA256":
                hLen = 32;
                dk = 32;
                break;
            case "SHA384":
                hLen = 48;
                dk = 48;
                break;
            case "SHA512":
            default:
                hLen = 64;
                dk = 64;
        }
        // dk always equals hLen here, so l is 1 and only one block is computed. The index check
        // stops a longer block from overrunning t.
        int l = (int) Math.ceil(dk / (hLen * 1.0));
        byte[] t = new byte[dk];

        for (int i = 1; i <= l; i++) {
            byte[] tm = F(algorithm, pwd, salt, iterations, i);
            for (int j = 0; j < tm.length; j++) {
                int index = (i - 1) * hLen + j;
                if (index < t.length)
                    t[index] = tm[j];
            }
        }
        return t;

    }

    public static String encrypt(String password) {
        String salt = "Zhuiqiu";
        byte[] saltBits = (salt + password).getBytes();
        // The salt is the fixed prefix followed by the password itself, and 9527 is passed as the
        // iteration count. getBytes uses the platform default charset.
        byte[] enc = hmac("SHA256", password.getBytes(), saltBits, 9527);
        // Base64.DEFAULT inserts line breaks, which are removed so the hash is a single line.
        String hash = new String(android.util.Base64.encode(enc, android.util.Base64.DEFAULT))
                .replace("\n", "");
        return hash;
    }
}

/*
 * Hashes passwords with PBKDF2-HMAC-SHA1 and verifies them. createHash draws a 24-byte random
 * salt, derives a 24-byte key over 1000 iterations and returns iterations, salt hex and hash hex
 * joined by colons. validatePassword splits such a string, derives the key again with the stored
 * salt and iteration count, and compares the bytes without stopping at the first difference. The
 * three-argument variant instead takes the hex hash as its own argument and expects a two-part
 * iterations:salt string.
 */
package com.jd.getwell.networks.utils;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 加密工具类
 */
public class CryptoUtil {

    public static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA1";

    public static final int SALT_BYTE_SIZE = 24;
    public static final int HASH_BYTE_SIZE = 24;
    public static final int PBKDF2_ITERATIONS = 1000;

    /**
     * Positions of the colon-separated parts inside a stored hash string.
     */
    public static final int ITERATION_INDEX = 0;
    public static final int SALT_INDEX = 1;
    public static final int PBKDF2_INDEX = 2;

    /**
     * 创建秘匙
     *
     * @param password
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static String createHash(String password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return createHash(password.toCharArray());
    }

    /**
     * The result always has the form 1000, a colon, 48 hex digits, a colon and 48 hex digits,
     * because each 24-byte array is padded to two digits per byte.
     */
    public static String createHash(char[] password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Generate a random salt
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_BYTE_SIZE];
        random.nextBytes(salt);

        // Hash the password
        byte[] hash = pbkdf2(password, salt, PBKDF2_ITERATIONS, HASH_BYTE_SIZE);
        // format iterations:salt:hash
        return PBKDF2_ITERATIONS + ":" + toHex(salt) + ":" + toHex(hash);
    }

    /**
     * 校验
     *
     * @param password
     * @param correctHash
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static boolean validatePassword(String password, String correctHash) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return validatePassword(password.toCharArray(), correctHash);
    }

    public static boolean validatePassword(String username, String password, String correctHash) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The && short-circuits, so any null or empty argument returns false before anything is
        // parsed.
        return (username != null && !username.isEmpty() && password != null && !password.isEmpty() && correctHash != null && !correctHash.isEmpty())
                && validatePassword(username.toCharArray(), password, correctHash);
    }

    private static boolean validatePassword(char[] username, String password, String correctHash) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Decode the hash into its parameters
        String[] params = correctHash.split(":");
        // Only exactly two parts are accepted. The expected hash is the password argument decoded
        // from hex, so its byte count sets the key length: 48 hex characters give 24 bytes and a
        // 192-bit key.
        if (params != null && params.length == 2) {
            int iterations = Integer.parseInt(params[ITERATION_INDEX]);
            byte[] salt = fromHex(params[SALT_INDEX]);
            byte[] hash = fromHex(password);
            byte[] testHash = pbkdf2(username, salt, iterations, hash.length);
            return slowEquals(hash, testHash);
        }
        return false;
    }

    public static boolean validatePassword(char[] password, String correctHash) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Decode the hash into its parameters
        String[] params = correctHash.split(":");
        // There is no part-count check: a string with fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric first part throws
        // NumberFormatException.
        int iterations = Integer.parseInt(params[ITERATION_INDEX]);
        byte[] salt = fromHex(params[SALT_INDEX]);
        byte[] hash = fromHex(params[PBKDF2_INDEX]);
        // The key length is taken from the stored hash, so hashes of any length verify the same
        // way.
        byte[] testHash = pbkdf2(password, salt, iterations, hash.length);
        return slowEquals(hash, testHash);
    }

    /**
     * 逐字节比较，耗时与内容无关
     */
    private static boolean slowEquals(byte[] a, byte[] b) {
        // XOR-ing the lengths leaves diff nonzero when the lengths differ, even if one array is a
        // prefix of the other. For a = {1,2} and b = {1,2,3}, diff starts at 2^3 = 1, so the
        // result is false.
        int diff = a.length ^ b.length;
        for (int i = 0; i < a.length && i < b.length; i++)
            diff |= a[i] ^ b[i];
        return diff == 0;
    }

    private static byte[] pbkdf2(char[] password, byte[] salt, int iterations, int bytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // PBEKeySpec takes the key length in bits, so 24 bytes become 192.
        PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, bytes * 8);
        SecretKeyFactory skf = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM);
        return skf.generateSecret(spec).getEncoded();
    }

    private static byte[] fromHex(String hex) {
        // Each byte takes two hex characters, so an odd trailing character is ignored. For
        // example, "0aff" becomes {10, -1}.
        byte[] binary = new byte[hex.length() / 2];
        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return binary;
    }

    private static String toHex(byte[] array) {
        // Signum 1 reads the bytes as unsigned, but BigInteger drops leading zeros. For {0x00,
        // 0x0f}, hex is "f", the padding length is 3 and the result is "000f".
        BigInteger bi = new BigInteger(1, array);
        String hex = bi.toString(16);
        int paddingLength = (array.length * 2) - hex.length();
        // Formatting 0 with width N and a zero flag yields exactly N zeros.
        if (paddingLength > 0)
            return String.format("%0" + paddingLength + "d", 0) + hex;
        else
            return hex;
    }

    // 相同字符串每次运算结果都不同
    public static void main(String wx[]) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Prints one generated hash for a fixed sample password.
        String hash = createHash("lyl@123");
        System.out.println(hash);
    }
}

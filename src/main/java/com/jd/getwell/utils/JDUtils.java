/*
 * Pure static checks on form text. The account checks trim surrounding spaces first and the
 * password checks do not. Every check returns false for null or empty input rather than throwing.
 * getAccountType builds on isEmail, and createPBKDF2Pwd turns any failure of the hashing into
 * null, which callers must check before sending.
 */
package com.jd.getwell.utils;

import android.text.TextUtils;

import com.jd.getwell.networks.utils.CryptoUtil;

import java.util.regex.Pattern;

/**
 * Account and password rules for the log-in, sign-up and password forms, and the PBKDF2 form in
 * which a password is sent to the server.
 */
public class JDUtils {

    /**
     * registerType of an account that is a mobile phone number.
     */
    private static final int ACCOUNT_TYPE_PHONE = 1;
    /**
     * registerType of an account that is an email address.
     */
    private static final int ACCOUNT_TYPE_EMAIL = 2;

    /**
     * A local part of letters, digits and ._%+-, then @, then dot-separated labels ending in a
     * label of two or more letters; a single label after the @ fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // Mainland China mobile numbers: 11 digits starting with 13 to 19.
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // Current rule: 6 to 20 visible ASCII characters with at least one letter and one digit.
    private static final Pattern PWD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{6,20}$");
    // Rule passwords were set under before: any 6 to 20 characters.
    private static final Pattern OLD_PWD = Pattern.compile("^.{6,20}$");

    /**
     * An empty or null account is not an email.
     */
    public static boolean isEmail(String email) {
        // Surrounding spaces are trimmed before matching, so a padded entry passes while the
        // caller still holds the padded string.
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isPhone(String phone) {
        // Trimmed like isEmail; exactly 11 digits, 1 then 3 to 9, so a string starting 12 or one
        // of 10 digits fails.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * Checks a new password against the current rule.
     */
    public static boolean isPwd(String pwd) {
        // Not trimmed: a space lies outside \x21-\x7E, so any space fails, as does abcdef (no
        // digit); abc123 passes.
        return !TextUtils.isEmpty(pwd) && PWD.matcher(pwd).matches();
    }

    /**
     * Checks an existing password against the older, looser rule, so passwords set before the
     * current rule still pass.
     */
    public static boolean isOldPwd(String pwd) {
        // Any characters count, spaces included, but . does not match a line break, so a password
        // containing one fails.
        return !TextUtils.isEmpty(pwd) && OLD_PWD.matcher(pwd).matches();
    }

    /**
     * ACCOUNT_TYPE_EMAIL for an email address, otherwise ACCOUNT_TYPE_PHONE.
     */
    public static int getAccountType(String account) {
        // Anything that is not an email, including null, empty or a malformed phone number, is
        // reported as a phone account.
        return isEmail(account) ? ACCOUNT_TYPE_EMAIL : ACCOUNT_TYPE_PHONE;
    }

    /**
     * The password as "iterations:salt:hash" from CryptoUtil.createHash. The salt is random, so
     * the same password gives a different string each time. Null if the platform lacks PBKDF2.
     */
    public static String createPBKDF2Pwd(String pwd) {
        try {
            return CryptoUtil.createHash(pwd);
        } catch (Exception e) {
            // Any exception from createHash is logged here and turned into null.
            LogUtils.e("createPBKDF2Pwd", e);
            return null;
        }
    }
}

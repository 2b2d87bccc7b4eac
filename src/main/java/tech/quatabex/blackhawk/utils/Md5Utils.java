/*
 * Checks whether a file's MD5 digest matches an expected hex string by hashing the file in 1 KB
 * chunks and comparing the hex text.
 */
package tech.quatabex.blackhawk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

    //使用MessageDigest类来获取一个文件流的MD5值,
    public static boolean isFileSuccess(String filePath, String oldMD5) {
        File file = new File(filePath);
        boolean flag = false;
        // A missing path or a directory gives false.
        if (!file.isFile()){
            return  flag;
        }
        MessageDigest digest = null;
        FileInputStream inputStream = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            // Only the len bytes actually read are fed to the digest.
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Signum 1 makes the 16 digest bytes read as a positive number.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // Padded to 32 hex digits: BigInteger drops the leading zeros of a digest.
        String md5 =  String.format("%032x", bigInt);
        // The comparison ignores case, so upper- or lower-case expected hashes both match; a null
        // expected value gives false.
        flag = md5.equalsIgnoreCase(oldMD5);
        return flag;
    }
}

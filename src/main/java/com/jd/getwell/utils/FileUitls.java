/*
 * Writes a single file or a whole directory tree into a zip archive. The public method opens the
 * archive with a 1 MB output buffer and passes it to the private recursive method. That method
 * walks directories and copies each regular file into its own entry, and the archive is closed
 * once the walk returns.
 */
package com.jd.getwell.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件夹到zip
 */

public class FileUitls {

    /**
     * 压缩文件
     *
     * @param resFile 需要压缩的文件（夹）
     * @param zipFile 压缩后的文件
     * @throws IOException
     */
    public static void zipFile(File resFile, File zipFile) throws IOException {
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1024 * 1024));
        zipFile(resFile, zipout, "");
        zipout.close();
    }

    /**
     * 压缩文件
     *
     * @param resFile
     * @param zipout
     * @param rootpath
     * @throws FileNotFoundException
     * @throws IOException
     */
    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath) throws FileNotFoundException, IOException {
        // Entry names start with the source's own name and join path parts with File.separator.
        // The top call passes an empty root so no leading separator appears; dir/a.txt becomes
        // "dir" + separator + "a.txt".
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        // Directories add no entry of their own, so an empty directory leaves nothing in the
        // archive.
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            for (File file : fileList) {
                zipFile(file, zipout, rootpath);
            }
        } else {
            byte buffer[] = new byte[1024 * 1024];
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(resFile), 1024 * 1024);
            zipout.putNextEntry(new ZipEntry(rootpath));
            int realLength;
            while ((realLength = in.read(buffer)) != -1) {
                zipout.write(buffer, 0, realLength);
            }
            in.close();
            // Each entry is closed here before the next putNextEntry starts another one.
            zipout.flush();
            zipout.closeEntry();
        }
    }
}

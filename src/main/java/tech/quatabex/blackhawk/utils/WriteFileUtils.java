/*
 * Writes tab-separated session records to two append-only text files: a raw signal file always
 * kept under the "content" directory, and a training file whose directory is chosen by a product
 * code. The paths, file names and RandomAccessFile handles for both files live in static fields,
 * so every caller in the process shares one pair of files. Paths are built on the first append
 * from the stored user id and a timestamp prefix shared by both files, or they are set directly by
 * init to continue existing files. resetAllFileObject closes the handles and clears paths and
 * prefix, so the next append starts fresh files. Recursive zip and delete helpers for these
 * directories are also provided.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.os.Environment;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Description: 写默认的原始数据文件、运动状态文件、手动模式时的肌肉训练数据文件工具
 */

public class WriteFileUtils {

    /**
     * Every record ends with CRLF and its fields are separated by a tab, so each call adds exactly
     * one row.
     */
    private static String NEWLINE_FLAG = "\r\n";
    private static String TABLE_FLAG = "\t";


    /**
     * Row number written as the first column of each training record; reset to 1 by
     * resetAllFileObject and set to sportStatus + 1 by init so a continued file keeps counting.
     */
    private static int sportColumnCount = 1;

    private static RandomAccessFile randomOriginalContentFile;
    private static File originalContentFile;
    private static StringBuilder originalSb;
    private static RandomAccessFile randomSportContentFile;
    private static File sportContentFile;
    private static StringBuilder sportSb;
    private static String exerciseDataFileName;
    private static String originalFileName;
    private static String contentFilePath;
    private static String originalFilePath;
    /**
     * Used both as the stream buffer size and the copy buffer length when zipping: 1,048,576
     * bytes.
     */
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

    /**
     * Empty means no prefix chosen yet; whichever append path resolves its file first sets it, so
     * the raw and training files of one session carry the same prefix until reset clears it.
     */
    private static String preFileName = "";

    /**
     * 写入肌电数据到文件中
     * @param context
     * @param newErrorCountSum
     * @param avg1s
     * @param emgDataList
     * @param rssi
     * @param snr
     */
    public static void appendToOriginalFileWithData(final Context context, int newErrorCountSum, double avg1s,
                                                    int[] emgDataList, int rssi, int snr) {
        if(originalSb == null) {
            originalSb = new StringBuilder();
        }
        // One builder is reused for every raw record, so the previous row must be dropped before
        // building the next.
        originalSb.setLength(0);
        originalSb.append(DateUtils.getCurrentTimeByTime()).append(TABLE_FLAG); // 时间戳
        // Column count follows the array length; for example emgDataList {5, 7}, rssi -60 and snr
        // 12 give "time\t5\t7\t-60\t12\t00\t<errors>\t<avg>\r\n".
        for(int data : emgDataList) {
            originalSb.append(String.valueOf(data)).append(TABLE_FLAG);
        }
        originalSb.append(rssi).append(TABLE_FLAG);
        originalSb.append(snr).append(TABLE_FLAG);
        // Fixed text written in every row so the columns after it keep their positions.
        originalSb.append("00").append(TABLE_FLAG);       // 体感温度
        originalSb.append(String.valueOf(newErrorCountSum)).append(TABLE_FLAG);
        originalSb.append(String.valueOf(avg1s)).append(NEWLINE_FLAG); // 记录写在同一行
        appendToOriginalFile(context, originalSb.toString());
    }

    /**
     * 创建原始数据和运动状态文件
     */
    public static void createOriginalFile(Context context, int mChildProductCode) {
        // Appending an empty string resolves both paths and opens, creating if needed, both files
        // without adding any row; the raw file goes under code 2176, the training file under
        // mChildProductCode.
        appendToOriginalFile(context, "");
        appendToResistiveFile(context, "", mChildProductCode);
    }

    /**
     * 添加数据记录到1HZ文件中
     * 该方法可以用于手动模式时的1HZ文件的创建
     * @param content
     */
    private static void appendToOriginalFile(Context context, String content) {
        // The path is resolved once and cached until reset. If no user info is stored it stays
        // null and the record is not written.
        if(originalFilePath == null) {
            UserBean userBean = SpsUtils.getUserInfo(context);
            if (userBean != null) {
                if ("".equalsIgnoreCase(preFileName))
                    preFileName = DateUtils.getCurrentTimeNew();
                // Name pattern is userId_prefix_1hz_original.txt, for example user id 42 and
                // prefix P give "42_P_1hz_original.txt".
                originalFileName = userBean.userId + "_" + preFileName + "_1hz_original.txt";
                // The raw file directory is fixed to code 2176 whatever product code the training
                // file uses.
                originalFilePath = getContentDirPath(context, 2176) + originalFileName;
            }
        }
        // 写入新数据
        if (originalFilePath != null) {
            appendOriginalContentMethod(originalFilePath, content);
        }
    }

    /**
     * 往文件末尾追加纯文件内容数据
     * @param fileName  文件名
     * @param content  写入的数据内容
     */
    private static void appendOriginalContentMethod(String fileName, String content) {
        try {
            // 打开可读写的一个文件，如果文件事先不存在则创建一个
            if(randomOriginalContentFile == null || originalContentFile == null
                    || !originalContentFile.exists()) {
                randomOriginalContentFile = new RandomAccessFile(fileName, "rw");
                originalContentFile = new File(fileName);
                originalContentFile.createNewFile();
            }

            // 得到文件长度，也就是所有字节数
            long fileLength = randomOriginalContentFile.length();

            // 将写文件指针移到文件尾。
            randomOriginalContentFile.seek(fileLength);
            // 写入数据
            randomOriginalContentFile.writeBytes(content);
        } catch (FileNotFoundException e) {
            // The current record is not written in this branch; only the creation of an empty file
            // is tried.
            originalContentFile = new File(fileName);
            try {
                originalContentFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 写入肌肉训练数据文件
     * @param context
     * @param recordTime
     * @param recordFrequency
     * @param presetTime
     * @param presetForce
     * @param mechRepeat
     * @param baseElasticity
     * @param powerDeviation
     */
    public static void appendToSportFileWithData(Context context, int childProductCode, int recordTime, int recordFrequency,
                                                 double powerDeviation, int presetTime, int presetForce,
                                                 double mechRepeat, double baseElasticity, double avgPower,
                                                 int progress, int sportPower,
                                                 float muscleFatigue) {
        if(sportSb == null) {
            sportSb = new StringBuilder();
        }
        sportSb.setLength(0);
        // Post-increment: the first record after reset is numbered 1; after init with sportStatus
        // 5 the first is numbered 6.
        sportSb.append(String.valueOf(sportColumnCount ++)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(recordTime)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(recordFrequency)).append(TABLE_FLAG);
        // Column order follows these appends, not the parameter list: powerDeviation comes fourth,
        // and baseElasticity precedes mechRepeat.
        sportSb.append(String.valueOf(powerDeviation)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(presetTime)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(presetForce)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(baseElasticity)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(mechRepeat)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(avgPower)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(progress)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(sportPower)).append(TABLE_FLAG);
        sportSb.append(String.valueOf(muscleFatigue)).append(NEWLINE_FLAG);
        appendToResistiveFile(context, sportSb.toString(), childProductCode);
    }


    /**
     * 添加记录到文件中
     * @param content
     */
    private static void appendToResistiveFile(Context context, String content, int childProductCode) {
        if(contentFilePath == null) {
            UserBean userBean = SpsUtils.getUserInfo(context);
            if (userBean != null) {
                if ("".equalsIgnoreCase(preFileName))
                    preFileName = DateUtils.getCurrentTimeNew();
                exerciseDataFileName = userBean.userId + "_" + preFileName + "_1hz_content.txt";
                // The product code only matters when the path is first resolved; later calls with
                // another code still write to the cached path until reset.
                contentFilePath = getContentDirPath(context, childProductCode) + exerciseDataFileName;
            }
        }
        // 写入新数据
        if (contentFilePath != null) {
            appendSportContentMethod(contentFilePath, content);
        }
    }

    /**
     * 往文件末尾追加运动内容数据
     * @param fileName  文件名
     * @param content  写入的数据内容
     */
    private static void appendSportContentMethod(String fileName, String content) {
        try {
            // 打开可读写的一个文件，如果文件事先不存在则创建一个
            if(randomSportContentFile == null || sportContentFile == null
                    || !sportContentFile.exists()) {
                randomSportContentFile = new RandomAccessFile(fileName, "rw");
                sportContentFile = new File(fileName);
                sportContentFile.createNewFile();
            }

            // 得到文件长度，也就是所有字节数
            long fileLength = randomSportContentFile.length();

            // 将写文件指针移到文件尾。
            randomSportContentFile.seek(fileLength);
            // 写入数据
            randomSportContentFile.writeBytes(content);
        } catch (FileNotFoundException e) {
            sportContentFile = new File(fileName);
            try {
                sportContentFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除数据文件目录
     * @param context
     */
    public static void deleteWholeModelFile(Context context) {
        // Targets the package-named directory on external storage, the parent of every category
        // directory getContentDirPath creates there; the internal-storage fallback tree is not
        // touched.
        String filename = Environment.getExternalStorageDirectory().toString()
                + File.separator + context.getPackageName();
        File sampleDirFile = new File(filename);
        // 删除整个目录
        deleteFile(sampleDirFile);
    }


    /**
     * 同步方法  压缩文件
     *
     * @param srcFile      源文件
     * @param zipFile      目标文件
     * @throws IOException
     */
    public static void zipFile(File srcFile, File zipFile) throws IOException {
        /**
         * 压缩输出流
         */
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));

        // An empty base path makes the source's own name the top entry; a directory "logs" holding
        // "a.txt" becomes entry "logs" + File.separator + "a.txt".
        zipFile(srcFile, out, "");
        out.close();
    }

    /**
     *同步方法  压缩文件/文件夹
     * @param baseFile     待压缩文档
     * @param out        压缩文件输出流
     * @param basePath          压缩包内文件名称，补充据对路径
     */
    private static void zipFile(File baseFile, ZipOutputStream out, String basePath) throws FileNotFoundException, IOException {
        // The separator is added only when basePath is non-blank, so top-level entries have no
        // leading separator.
        basePath = basePath + (basePath.trim().length() == 0 ? "" : File.separator) + baseFile.getName();
        ZipEntry zipEntry = null;
        byte[] buf = new byte[BUFF_SIZE];
        int len;
        BufferedInputStream in = null;
        // Directories produce no entry of their own; only files become entries, so an empty
        // directory adds nothing to the archive.
        if (baseFile.isDirectory()) {
            File[] files = baseFile.listFiles();
            for (File file : files) {
                zipFile(file, out, basePath);
            }
        } else {
            in = new BufferedInputStream(new FileInputStream(baseFile), BUFF_SIZE);

            zipEntry = new ZipEntry(basePath);
            out.putNextEntry(zipEntry);
            // Copies in chunks of at most BUFF_SIZE bytes until read returns -1, then closes the
            // entry before the next putNextEntry.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.closeEntry();
        }
    }

    /**
     * 获取内容记录文件存放的地址
     * @param context
     * @return
     */
    public static String getContentDirPath(Context context, int childProductCode) {
        String contentDirPath;

        String file = null;
        // Each listed code maps to one subdirectory name; any other code, including 0, falls back
        // to "app_log".
        if (childProductCode == 2176) {
            file = "content";
        } else if (childProductCode == 2179) {
            file = "resistive";
        } else if(childProductCode == 2177){
            file = "real_run";
        } else if(childProductCode == 2182){
            file = "running_machine";
        } else if(childProductCode == 2183){
            file = "outside_running";
        } else if(childProductCode == 2184){
            file = "real_course";
        } else if(childProductCode == 2185){
            file = "vo2_max";
        } else {
            file = "app_log";
        }

        // Example: external root /R, package p and code 2179 give "/R/p/resistive/"; the trailing
        // separator lets callers append a file name directly.
        if(isSdcardExist()) {
            contentDirPath = Environment.getExternalStorageDirectory()
                    + File.separator + context.getPackageName() + File.separator + file + File.separator;
        } else {
            contentDirPath = context.getFilesDir().getAbsolutePath()
                    + File.separator + context.getPackageName() + File.separator + file + File.separator;
        }

        // Called on every lookup so the directory exists before a file is opened in it; the mkdirs
        // result is not checked.
        createFileDir(contentDirPath);

        return contentDirPath;
    }

    // 判断SD卡是否存在
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    // 创建文件目录
    public static void createFileDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 删除文件
     * @param file
     */
    public static void deleteFile(File file) {
        // Depth-first: children are removed before their directory, since File.delete does not
        // remove a non-empty directory.
        if (file.exists()) {// 判断文件是否存在
            if (file.isFile()) {// 判断是否是文件
                file.delete();// 删除文件
            } else if (file.isDirectory()) {// 否则如果它是一个目录
                File[] files = file.listFiles();// 声明目录下所有的文件 files[];
                if(files != null) {
                    for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
                        deleteFile(files[i]);// 把每个文件用这个方法进行迭代
                    }
                }
            }
            // For a plain file this is a second delete call and has no further effect; for a
            // directory it runs after its contents are gone.
            file.delete();// 删除文件夹
        }
    }

    // 重置文件对象
    public static void resetAllFileObject() {
        // Each handle is closed in its own try block so a failure closing one still lets the other
        // close and every field be cleared.
        sportColumnCount = 1;

        try{
            if(randomOriginalContentFile != null) {
                randomOriginalContentFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        randomOriginalContentFile = null;
        originalContentFile = null;
        try{
            if(randomSportContentFile != null) {
                randomSportContentFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        randomSportContentFile = null;
        sportContentFile = null;
        // With paths cleared and the prefix emptied, the next append looks up the user again and
        // picks a new timestamp, so later rows go to new files.
        originalFilePath = null;
        contentFilePath = null;
        exerciseDataFileName = "";
        originalFileName = "";
        preFileName = "";
    }

    /**
     * 获取训练或者肌电数据文件名
     * @return 肌电数据文件名
     */
    public static String getExerciseDataFileName() {
        // Returns "" after a reset and null if no file name has been set since the class loaded.
        return exerciseDataFileName;
    }

    /**
     * 得到训练时或者肌电数据时的原始数据文件名
     * @return 原始数据文件名
     */
    public static String getOriginalFileName() {
        return originalFileName;
    }

    /**
     * 删除单个文件
     */
    public static void deleteFile(String filename) {
        // Removes a single path; a directory is deleted only when it is empty.
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Continues existing files: names and paths are set directly, so the append methods skip the
     * user lookup; the raw file is still placed under code 2176.
     */
    public static void init(Context context, int childProductCode, String exerciseDataFileName, String originalFileName, int sportStatus) {
        WriteFileUtils.exerciseDataFileName = exerciseDataFileName;
        WriteFileUtils.originalFileName = originalFileName;
        contentFilePath = getContentDirPath(context, childProductCode) + WriteFileUtils.exerciseDataFileName;
        originalFilePath = getContentDirPath(context, 2176) + WriteFileUtils.originalFileName;
        sportColumnCount = sportStatus + 1;
        // Handles are opened now rather than on the first append; since appends seek to the end,
        // existing rows stay and new ones follow them.
        openContentFiles(contentFilePath); // 打开肌电或肌肉训练文件
        openOriginalContentFiles(originalFilePath); // 打开原始数据文件
    }

    /**
     * 打开训练时或者肌电数据时的文件
     * @param fileName 数据文件名
     */
    private static void openContentFiles(String fileName) {
        try{
            // Mode "rw" creates the file when missing and keeps existing contents, so the exists
            // check below normally finds it present.
            randomSportContentFile = new RandomAccessFile(fileName, "rw");
            sportContentFile = new File(fileName);
            if(!sportContentFile.exists()) {
                sportContentFile.createNewFile();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the open fails, only an empty file is created here; the handle field keeps
            // whatever value it had before.
            sportContentFile = new File(fileName);
            if(!sportContentFile.exists()) {
                try {
                    sportContentFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开训练是或者肌电数据时的原始数据文件
     * @param originalFilePath 原始数据文件名
     */
    private static void openOriginalContentFiles(String originalFilePath) {
        try{
            // Mirrors openContentFiles for the raw data handle and File fields.
            randomOriginalContentFile = new RandomAccessFile(originalFilePath, "rw");
            originalContentFile = new File(originalFilePath);
            if(!originalContentFile.exists()) {
                originalContentFile.createNewFile();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            originalContentFile = new File(originalFilePath);
            if(!originalContentFile.exists()) {
                try {
                    originalContentFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Exercises WriteFileUtils' static file writer. It creates a content file and an original file for
 * a user and sport type, and appends tab-separated rows ending in CRLF. It resumes the same files
 * after its state is reset and zips the content file. resetAllFileObject clears the writer's held
 * state, so it runs before and after each test and once mid-test to act as a break in the session.
 */
package tech.quatabex.blackhawk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The 1 Hz data files written during a session, resumed after a break and zipped for upload. */
@RunWith(RobolectricTestRunner.class)
public class WriteFileUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        WriteFileUtils.resetAllFileObject();
    }

    private static String read(File file) throws Exception {
        // US-ASCII suffices because the rows hold only digits, tabs, dots, colons and a minus
        // sign.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
    }

    /**
     * Writes one content row for type 2183 in which only smo2 varies, so successive rows differ
     * only in their row number and smo2.
     */
    private void writeRow(int smo2) {
        WriteFileUtils.appendToSportFileWithData(context, 2183, smo2, 120, 80, 30, 25, 22.5, 113.9,
                3.2, 1, 1, 0.5f);
    }

    @Test
    public void sessionFilesAreNamedPerUserNumberedAndResumed() throws Exception {
        UserBean user = new UserBean();
        user.userId = "77";
        // The user id becomes the file-name prefix, 77 in the expected name below.
        SpsUtils.setUserInfo(context, user);

        WriteFileUtils.createOriginalFile(context, 2183);
        writeRow(61);
        writeRow(62);
        WriteFileUtils.appendToOriginalFileWithData(context, 3, 1.5, new int[]{10, 20}, -60, 12);

        String contentName = WriteFileUtils.getExerciseDataFileName();
        String originalName = WriteFileUtils.getOriginalFileName();
        // The name is the user id, a 14-digit stamp, then _1hz_content.txt. The original file has
        // the same stem with original in place of content.
        assertTrue(contentName.matches("77_\\d{14}_1hz_content\\.txt"));
        assertEquals(contentName.replace("content", "original"), originalName);
        File content = new File(WriteFileUtils.getContentDirPath(context, 2183), contentName);
        File original = new File(WriteFileUtils.getContentDirPath(context, 2176), originalName);
        assertTrue(content.getParent().endsWith("outside_running"));
        // The row holds the row number and smo2, then 120, then 80 written as 80.0, then 30 and
        // 25. Next come 113.9 and 22.5, in the reverse of the order they are passed, then 3.2, 1,
        // 1 and 0.5.
        assertEquals("1\t61\t120\t80.0\t30\t25\t113.9\t22.5\t3.2\t1\t1\t0.5\r\n"
                + "2\t62\t120\t80.0\t30\t25\t113.9\t22.5\t3.2\t1\t1\t0.5\r\n", read(content));
        // The original row starts with a clock time to the millisecond, then the array's values 10
        // and 20, then -60, 12, 00, 3 and 1.5.
        assertTrue(read(original).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3}\t10\t20\t-60\t12\t00\t3\t1.5\r\n"));

        // after a break the session goes on in the same files, numbering on
        WriteFileUtils.resetAllFileObject();
        // init reopens the named files for 2183 with 2 given as the count already written, so the
        // next row is numbered 3.
        WriteFileUtils.init(context, 2183, contentName, originalName, 2);
        writeRow(63);
        assertTrue(read(content).endsWith("\r\n3\t63\t120\t80.0\t30\t25\t113.9\t22.5\t3.2\t1\t1\t0.5\r\n"));

        // The zip goes beside the content file, with .zip in place of .txt. Its first entry must
        // be named after the content file.
        File zip = new File(content.getPath().replace(".txt", ".zip"));
        WriteFileUtils.zipFile(content, zip);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry = in.getNextEntry();
            assertEquals(contentName, entry.getName());
        }
    }
}

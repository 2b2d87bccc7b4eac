/*
 * Exercises the per-user database through DBUtil exactly as the app does: init with a user id,
 * then the data info control from its service. A run row is followed from unfinished to the upload
 * list and then to deletion. Paired Bluetooth devices are merged by address, and each user id gets
 * its own store, which survives re-init.
 */
package tech.quatabex.blackhawk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import com.jd.getwell.networks.beans.UpLoadRunDataBean;

import tech.quatabex.blackhawk.db.bean.BlueToothPairBean;
import tech.quatabex.blackhawk.db.bean.RunDataBean;
import tech.quatabex.blackhawk.db.service.imp.DataInfoImp;

/** The per-user SQLite store, reached as the app reaches it: DBUtil, then its data info control. */
@RunWith(RobolectricTestRunner.class)
public class DataInfoTest {

    /**
     * Re-inits the DBUtil singleton on each call, so the returned control belongs to this user id
     * until the next open.
     */
    private DataInfoImp open(String userId) {
        DBUtil.instance().init(RuntimeEnvironment.getApplication(), userId);
        return DBUtil.instance().getDataInfoService().getDataInfoControl();
    }

    /**
     * Fixed field values let the tests compare a row field by field after it is read back.
     */
    private static RunDataBean run(String hrName) {
        RunDataBean bean = new RunDataBean();
        bean.exerciseNo = 2001;
        bean.runModel = 2183;
        bean.startTime = 1700000000123L;
        bean.hrName = hrName;
        bean.fullDistance = 1.25;
        return bean;
    }

    @Test
    public void runRecordGoesFromUnfinishedToUploadListAndIsDeleted() {
        DataInfoImp data = open("u1");
        // The returned id is the row's number, which later calls use to address it; the single
        // quotes in the name must come back unchanged.
        int id = data.addUploadRunData(run("strap 'one'"));

        UpLoadRunDataBean unfinished = data.getUnFinishRunSport();
        assertEquals(id, unfinished.no);
        assertEquals("strap 'one'", unfinished.hrName);
        assertEquals(1700000000123L, unfinished.startTime);
        // An unfinished run is not yet part of the upload list.
        assertTrue(data.getUploadRunDataBeanList().isEmpty());

        // Finishing moves the row out of the unfinished query and into the upload list, distance
        // intact.
        data.updateSportToFinish(id);
        assertNull(data.getUnFinishRunSport());
        ArrayList<UpLoadRunDataBean> finished = data.getUploadRunDataBeanList();
        assertEquals(1, finished.size());
        assertEquals(1.25, finished.get(0).fullDistance, 0);

        data.deleteRunData(id);
        assertTrue(data.getUploadRunDataBeanList().isEmpty());
    }

    @Test
    public void pairListKeepsTheLatestDeviceOfEachTypeWithItsTime() {
        DataInfoImp data = open("u2");
        data.addBlueToothPairDevice(device("GW_T1", "AA", 0, 1600000000000L));
        data.addBlueToothPairDevice(device("GW_T2", "BB", 0, 1700000000000L));
        data.addBlueToothPairDevice(device("GW_H1", "CC", 1, 1650000000000L));
        // the same address again only refreshes its time
        data.addBlueToothPairDevice(device("renamed", "AA", 0, 1800000000000L));

        // One entry per type, the latest time winning: type 0 has AA at 1800000000000 and BB at
        // 1700000000000, so AA stays with its first name; type 1 has only CC.
        ArrayList<BlueToothPairBean> paired = data.getCurUseBlueToothPairDevice();
        assertEquals(2, paired.size());
        assertEquals("GW_T1", paired.get(0).name);
        assertEquals(1800000000000L, paired.get(0).time);
        assertEquals("GW_H1", paired.get(1).name);
        // The used list keeps every distinct address, three here, because the repeat of AA added
        // no row.
        assertEquals(3, data.getUsedBlueToothPairDevice().size());
    }

    @Test
    public void eachUserHasOwnDatabase() {
        // Re-opening u3 after u4 still finds its run, so switching users keeps each user's data.
        open("u3").addUploadRunData(run("a"));
        assertNull(open("u4").getUnFinishRunSport());
        assertEquals("a", open("u3").getUnFinishRunSport().hrName);
    }

    private static BlueToothPairBean device(String name, String address, int type, long time) {
        BlueToothPairBean bean = new BlueToothPairBean();
        bean.name = name;
        bean.address = address;
        bean.type = type;
        bean.time = time;
        return bean;
    }
}

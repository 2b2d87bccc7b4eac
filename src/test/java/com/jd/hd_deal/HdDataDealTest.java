/*
 * Registers a Smo2ConnectTask with HdDataDeal under one MAC and feeds raw byte arrays through
 * HdDataDeal.sendData as if read from the socket. It then compares what the task passed to its
 * Smo2DataCallBack, recorded as one string per call in calls. The task's manager is an anonymous
 * subclass that only keeps each command sent in sent, so command framing is checked without a
 * socket. HdDataDeal is used through static methods, so its registration outlives a test and is
 * removed by MAC afterwards.
 */
package com.jd.hd_deal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.quatabex.control.Smo2BleManager;
import com.quatabex.control.Smo2ConnectTask;
import com.quatabex.listeners.Smo2DataCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SmO2 sensor's frames as the connect task receives them: bytes read from the socket go
 * through the frame library into the task, which hands the values on to the device manager.
 */
@RunWith(RobolectricTestRunner.class)
public class HdDataDealTest {

    private static final String MAC = "00:11:22:33:44:55";

    /**
     * Kept in arrival order; the tests compare by index and size, so an unexpected extra callback
     * fails them.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<byte[]> sent = new ArrayList<>();

    /**
     * JUnit builds a new test object for each test method, so each test gets its own task, calls
     * and sent.
     */
    private final Smo2ConnectTask task = new Smo2ConnectTask(new Smo2BleManager() {
        @Override
        public void sendCmdToBlueTooth(byte[] bytes) {
            sent.add(bytes);
        }
    }, MAC, "GW_T1", new Recorder());

    @After
    public void remove() {
        HdDataDeal.removeCallBack(MAC);
    }

    /**
     * Ints let the bytes be written as 0x8F or 0xF0 without casts; the cast keeps the low eight
     * bits, so 0xF0 is stored as -16. The whole array goes in as one read.
     */
    private static void feed(int... bytes) {
        byte[] buf = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            buf[i] = (byte) bytes[i];
        }
        HdDataDeal.sendData(buf, buf.length, MAC);
    }

    @Test
    public void framesSplitAcrossReadsReachTheManager() {
        HdDataDeal.addCallBack(task, MAC);
        // battery 80 %, then a SmO2 frame cut in two reads with a stray byte before it
        feed(0x73, 0x65, 80, 0x00, 0x01, 0x73, 0x6D, 0, 0x80, 14, 90, 1, 5, 0);
        feed(0x8F, 0x19, 0, 65, 0x10, 0x00, 0xF0, 0xFF, 0xD2, 0x04);

        // The second feed completes the frame begun in the first, so HdDataDeal keeps partial
        // bytes between reads; the size check shows the stray byte produced no callback of its
        // own.
        assertEquals("elc " + MAC + " 80", calls.get(0));
        assertEquals("smo2 " + MAC + " 90 65.43 65 16 -16 1.234", calls.get(1));
        assertEquals(2, calls.size());
    }

    @Test
    public void badFramesAreSkippedAndTheNextFrameIsRead() {
        HdDataDeal.addCallBack(task, MAC);
        // a SmO2 frame whose length byte says 13 instead of 14, a command the device never sends,
        // then the battery
        feed(0x73, 0x6D, 0, 0x80, 13, 90, 1, 5, 0, 0x8F, 0x19, 0, 65, 0x10, 0x00, 0xF0, 0xFF, 0xD2,
                0x73, 0x01, 0, 0,
                0x73, 0x65, 80, 0x00);

        // Comparing the whole list proves that neither the bad-length frame nor the unknown
        // command produced any callback.
        assertEquals(Arrays.asList("elc " + MAC + " 80"), calls);
    }

    @Test
    public void commandsAreFramedForTheSocket() {
        HdDataDeal.addCallBack(task, MAC);
        HdDataDeal.sendSingleCmd(ConstantsForDataDeal.SINGLE_CMD_STOP, MAC);
        HdDataDeal.initIntegerCmd(new byte[]{4, 3, 2, 1}, ConstantsForDataDeal.SAMPLE_SMO2_ON, MAC);

        // Each call reaches sendCmdToBlueTooth once, in call order; the four payload bytes given
        // to initIntegerCmd appear unchanged at the end of its frame.
        assertArrayEquals(new byte[]{0x73, 0x64, 0x01, 0x00}, sent.get(0));
        assertArrayEquals(new byte[]{0x73, 0x69, 16, (byte) 0x80, 4, 4, 3, 2, 1}, sent.get(1));
    }

    /**
     * Callbacks the tests do not expect still log their names, so any that arrives shows up in the
     * list comparisons.
     */
    private class Recorder implements Smo2DataCallBack {
        @Override
        public void onGetElc(String address, int electricity) {
            calls.add("elc " + address + " " + electricity);
        }

        @Override
        public void onGetSmo2(String address, int smo2Value, double hbt, int dtValue, int speed, int cadence, double stride) {
            // hbt and stride are doubles and print through Double.toString, as 65.43 and 1.234 do
            // in the expected string.
            calls.add("smo2 " + address + " " + smo2Value + " " + hbt + " " + dtValue + " " + speed + " " + cadence + " " + stride);
        }

        @Override
        public void onGetSmo2FromHd(long timestamp, double temperature, int electricity, double baseSmo2Value, String address) {
            calls.add("smo2FromHd");
        }

        @Override
        public void onGetOriginalData(String address, int frameCount, double tempData, int[] originalItem, int dtValue, int eIsh) {
            calls.add("original");
        }

        @Override
        public void onSmo2Connected(String address) {
            calls.add("connected");
        }

        @Override
        public void onSmo2DisConnected(String address) {
            calls.add("disconnected");
        }

        @Override
        public void onStopSmo2Connected(String address) {
            calls.add("stopped");
        }

        @Override
        public void onVersionUpDateBack(int type, double val, String address) {
            calls.add("upgrade");
        }

        @Override
        public void onVersionBack(String address, int model) {
            calls.add("version");
        }

        @Override
        public void onReBootDevice(String address) {
            calls.add("reboot");
        }

        @Override
        public void onDeviceRecovery(String address) {
            calls.add("recovery");
        }

        @Override
        public void onDeviceAbnormal(String address) {
            calls.add("abnormal");
        }

        @Override
        public void onOperationDoneSuccess(String address) {
            calls.add("done");
        }
    }
}

/*
 * Keeps one Device per MAC address in a concurrent map. addCallBack creates it, and every other
 * entry point looks it up and quietly does nothing when it is missing, so registration must come
 * first. Incoming bytes pass through Device.append, which holds partial frames between reads under
 * the Device's lock, then through dealFrame, which decodes each frame and calls the listener.
 * Outgoing frames come from the two frame helpers and all leave through send. The firmware upgrade
 * is a state machine kept in the Device and advanced by the device's replies through upgradeReply.
 */
package com.jd.hd_deal;

import android.text.TextUtils;

import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

/**
 * Frame library of the SmO2 sensor on its RFCOMM serial link. It is a static facade: each device
 * is known by its MAC address and has one {@link OnDataReceiveListener}, registered with
 * {@link #addCallBack}. Raw bytes read from the socket go into {@link #sendData}, which joins
 * them into frames across reads and turns each frame into listener calls. Each command is built
 * here as a frame and handed to that device's {@link OnDataReceiveListener#sendCmdToBlueTooth}.
 * Listener calls are made on the thread that called in.
 *
 * <p>Frame layout, the same in both directions:
 * <pre>
 *   byte 0    0x73      header
 *   byte 1    command
 *   byte 2    argument  one value byte (a result, battery level, sample flags ...)
 *   byte 3    flags     0x80: a length byte and payload follow; other bits belong to the command
 *   byte 4    length N  only when flags has 0x80
 *   byte 5..  payload   N bytes, numbers little-endian
 * </pre>
 * The three frames the app writes itself are bare 4-byte frames in this layout:
 * {0x73,0x6A,0x00,0x02} asks for the firmware version, {0x73,0x64,0x01,0x00} stops, and
 * {0x73,0xFF,0x00,0x02} resets (flags 0x02: no reboot). Little-endian matches the time bytes
 * from {@link DateHelp#judgeTimeDivide()}. The length byte, the other command bytes and the
 * payloads below are this library's own. There is no checksum. Bytes that do not start a known,
 * complete frame are skipped one at a time until a frame lines up.
 *
 * <p>Commands sent (app to device):
 * <pre>
 *   0x64  stop                         arg 1                 (SINGLE_CMD_STOP)
 *   0x6A  firmware version             arg 0, flags 0x02     (SINGLE_CMD_FM_VERSION)
 *   0xFF  reset                        arg 0, flags 0x02     (SINGLE_CMD_RESET)
 *   0x3D  shake once                   arg 1                 (SINGLE_CMD_SHAKE_ONCE)
 *   0x69  init                         arg sample flags, payload the 4 time bytes
 *   0x63  operation parameters         payload tempType, smo2DealType, regionDealType, ledGroup
 *   0x72  start data                   arg 1
 *   0x75  upgrade start                payload version u32, file size u32, CRC32 of the file u32
 *   0x76  upgrade chunk                payload chunk index u16, then up to 128 file bytes
 *   0x77  upgrade end
 * </pre>
 * Frames received (device to app):
 * <pre>
 *   0x69  init done                    arg battery %         initOperationDone(mac, elc, 1)
 *   0x6D  SmO2 for the library         14-byte payload       getSmo2
 *         elc u8, loopNumber u8, dataNumber u16, SmO2 u16 (0.01 %, 0xFFFF none), smO2Data2 u8,
 *         filterSmO2 s8 (-1 none), leftTo2 s16, rightTo2 s16, to2Factor u16 (0.001)
 *   0x68  SmO2 worked out on the device 9-byte payload       getSmo2FromHd
 *         time u32 (seconds since 2017-01-01 00:00 local, as sent by init), SmO2 u16 (0.01 %),
 *         filterSmO2 s8, to2Factor u16 (0.001)
 *   0x6F  optical samples              payload               getOriginalData
 *         elc u8, SmO2 u16 (0.01 %), leftHb s16, rightHb s16, count n u8, n samples u16;
 *         reported as getOriginalData(elc, SmO2, n, samples, leftHb, rightHb, mac)
 *   0x65  battery                      arg battery %         getElectricity
 *   0x6A  firmware version             payload ASCII digits  getVersion
 *         at least 6 bytes; reported as the payload in hex and, as a number, what
 *         DateHelp.tranceVersion makes of it (e.g. "198030" gives 313938303330 and 19803)
 *   0x64  stop reply                                         get(Old|New)VersionStopResponse
 *         (old when the last version reported is low by DateHelp.isLowVersion)
 *   0xFF  reset reply                  arg result            getBootCanRestartWhenReBootFlag
 *   0x78  data exception status        payload one u8 each   getDataExceptionStatus
 *   0x75, 0x76, 0x77  upgrade replies  arg 0 is ok; 0x76 carries the chunk index u16
 *   0x63, 0x72, 0x3D  plain replies                          getCommandResult(command, mac)
 * </pre>
 * The first data frame (0x6D, 0x68 or 0x6F) after a start data command also reports
 * initOperationDone(mac, elc, 2). The remaining listener methods answer commands that nothing in
 * the app sends, so this class never calls them.
 */
public class HdDataDeal {

    /**
     * Receives what the library parsed for one device, and the command bytes to write to it.
     * The last String of each method is the device's MAC address.
     */
    public interface OnDataReceiveListener {

        /**
         * A plain reply to a command.
         * @param cmd the command byte that was answered
         */
        void getCommandResult(int cmd, String mac);

        /**
         * @param type 1: the device took the init command, data can be started; 2: the first
         *             value arrived after the start
         */
        void initOperationDone(String mac, int elc, int type);

        /**
         * A complete frame to write to the device as it is.
         */
        void sendCmdToBlueTooth(byte[] cmd);

        void getElectricity(int elc, String mac);

        /**
         * @param model   the version code as sent, in hex (e.g. "313938303300")
         * @param version the version it shows as a number (e.g. 19803, from DateHelp.tranceVersion), 0 if unreadable
         */
        void getVersion(String model, int version, String mac);

        /**
         * Arguments follow the 0x6D payload order; smO2Data1 is NaN when the device sends 0xFFFF,
         * and to2Factor is the raw u16 divided by 1000, so E8 03 gives 1.0.
         */
        void getSmo2(int elc, int loopNumber, int dataNumber, double smO2Data1, int smO2Data2, int filterSmO2,
                     int leftTo2, int rightTo2, double to2Factor, String mac);

        /**
         * smO2Data2 is the sample count n, always equal to originalData.length; smO2Data1 is NaN
         * for 0xFFFF as in getSmo2.
         */
        void getOriginalData(int elc, double smO2Data1, int smO2Data2, int[] originalData, int leftHb, int rightHb,
                             String mac);

        /**
         * result is the reply's argument byte and flag is its flags byte with the payload bit
         * cleared, so 0x82 gives 2.
         */
        void getBootCanRestartWhenReBootFlag(int result, int flag, String mac);

        /**
         * @param result   1 progress, 2 all data sent (the device now checks and restarts), 3 success, 4 failure
         * @param progress percent of the file acknowledged
         */
        void getDevUpResult(int result, double progress, String mac);

        void getDataExceptionStatus(int[] status, String mac);

        void getTempertureCompensationSettingStatus(int status, String mac);

        void getAlgorithmVersionResponse(int version, String mac);

        void getOldSampleSettingResponse(int status, String mac);

        void getNewDataChannelSettingResponse(String mac);

        void getOldDataChannelSettingResponse(String mac);

        void getElectricityPeriodSettringResponse(String mac);

        void getNewVersionStopResponse(String mac);

        void getOldVersionStopResponse(String mac);

        void getAlgorithmConfigResponse(String mac);

        void getCurrentThresholdResponse(int first, int second, String mac);

        void getMatchElectricityResponse(String mac);

        void getHeartBeatResponse(String mac);

        void getSimpleSmo2SettingResponse(int status, String mac);

        void getTemperatureByteSettingsResponse(int status, String mac);

        /**
         * @param time milliseconds since 1970 of the device's time stamp
         */
        void getSmo2FromHd(long time, double SmO2, int filterSmO2, double to2Factor, String mac);
    }

    private static final byte HEAD = 0x73;
    /**
     * Header, command, argument and flags; when the payload bit is set, the length byte sits at
     * this index and the payload begins one after it.
     */
    private static final int HEAD_LENGTH = 4;
    private static final int FLAG_PAYLOAD = 0x80;
    /**
     * Used as the flags byte of the version and reset commands.
     */
    private static final int FLAG_NO_REBOOT = 0x02;

    private static final int CMD_STOP = 0x64;
    private static final int CMD_VERSION = 0x6A;
    private static final int CMD_RESET = 0xFF;
    private static final int CMD_SHAKE_ONCE = 0x3D;
    private static final int CMD_INIT = 0x69;
    private static final int CMD_OPERATION = 0x63;
    private static final int CMD_START_DATA = 0x72;
    private static final int CMD_UPGRADE_START = 0x75;
    private static final int CMD_UPGRADE_CHUNK = 0x76;
    private static final int CMD_UPGRADE_END = 0x77;
    private static final int CMD_SMO2 = 0x6D;
    private static final int CMD_SMO2_FROM_HD = 0x68;
    private static final int CMD_ORIGINAL_DATA = 0x6F;
    private static final int CMD_ELECTRICITY = 0x65;
    private static final int CMD_DATA_EXCEPTION = 0x78;

    /**
     * type values of initOperationDone: 1 on the init reply, 2 on the first data frame after start
     * data.
     */
    private static final int OPERATION_START = 1;
    private static final int OPERATION_DONE = 2;

    private static final int UPGRADE_PROGRESS = 1;
    private static final int UPGRADE_SENT = 2;
    private static final int UPGRADE_SUCCESS = 3;
    private static final int UPGRADE_FAIL = 4;
    /**
     * A chunk frame's payload is the 2-byte index plus at most this many bytes, 130 in all, which
     * fits the one-byte length.
     */
    private static final int UPGRADE_CHUNK_SIZE = 128;

    private static final int NO_SMO2 = 0xFFFF;

    /**
     * Written by addCallBack and removeCallBack and read by the socket reader and by command
     * callers; the concurrent map lets these run on different threads.
     */
    private static final ConcurrentHashMap<String, Device> devices = new ConcurrentHashMap<String, Device>();

    /**
     * Both volatile so a change made on one thread is seen by log on any other.
     */
    private static volatile boolean debugLog = false;
    private static volatile String debugLogPath = "";

    /**
     * Registers the listener of a device; a second call for the same address replaces the
     * listener and keeps the device's state.
     */
    public static void addCallBack(OnDataReceiveListener listener, String mac) {
        // putIfAbsent is atomic, so two first registrations racing for one address end up sharing
        // whichever Device got in first.
        Device device = new Device();
        Device known = devices.putIfAbsent(mac, device);
        if (known != null) {
            device = known;
        }
        // Only the listener is replaced; buffered bytes, upgrade state and flags of a known device
        // survive.
        device.listener = listener;
    }

    /**
     * Forgets the device: its listener, unparsed bytes and state. Later bytes and commands for
     * it are dropped.
     */
    public static void removeCallBack(String mac) {
        // A running upgrade goes with it, since its state lives in the Device; later replies find
        // no device and are dropped in sendData.
        devices.remove(mac);
    }

    /**
     * Takes the first len bytes of buf as read from the device and reports every frame they
     * complete.
     */
    public static void sendData(byte[] buf, int len, String mac) {
        // Bytes for an address with no registered Device are discarded, not buffered.
        Device device = devices.get(mac);
        if (device == null) {
            return;
        }
        // append splits frames under the Device's lock; decoding and listener calls then run
        // outside it, in arrival order, on the caller's thread.
        List<byte[]> frames = device.append(buf, len);
        for (byte[] frame : frames) {
            dealFrame(device, frame, mac);
        }
    }

    /**
     * Sends one of the single commands: ConstantsForDataDeal.SINGLE_CMD_STOP, _FM_VERSION,
     * _RESET or _SHAKE_ONCE. Other ids have no frame and send nothing.
     */
    public static void sendSingleCmd(int cmd, String mac) {
        byte[] frame;
        if (cmd == ConstantsForDataDeal.SINGLE_CMD_STOP) {
            // Each branch builds a bare 4-byte frame, e.g. stop is 73 64 01 00.
            frame = frame(CMD_STOP, 1, 0);
        } else if (cmd == ConstantsForDataDeal.SINGLE_CMD_FM_VERSION) {
            frame = frame(CMD_VERSION, 0, FLAG_NO_REBOOT);
        } else if (cmd == ConstantsForDataDeal.SINGLE_CMD_RESET) {
            frame = frame(CMD_RESET, 0, FLAG_NO_REBOOT);
        } else if (cmd == ConstantsForDataDeal.SINGLE_CMD_SHAKE_ONCE) {
            frame = frame(CMD_SHAKE_ONCE, 1, 0);
        } else {
            // Visible only in the debug log file; the caller gets no error.
            log(mac, "no frame for single command " + cmd);
            return;
        }
        send(mac, frame);
    }

    /**
     * Turns the library's debug log on or off. While on, each frame sent and received is
     * appended as a line to the file at path; an empty path writes nothing.
     */
    public static void setLibDebugLog(boolean on, String path) {
        // An empty path keeps log from writing even while on is true.
        debugLogPath = path;
        debugLog = on;
    }

    /**
     * While true, SmO2 values (getSmo2, getSmo2FromHd) are not reported; the other frames still
     * are. Nothing is sent to the device.
     */
    public static void setStopGenerateSmo2Flag(boolean stop, String mac) {
        Device device = devices.get(mac);
        // An unknown address is ignored; the flag belongs to the Device and lasts until changed or
        // until the device is removed.
        if (device != null) {
            device.stopGenerateSmo2 = stop;
        }
    }

    /**
     * Sends the init command: the device clock as 4 little-endian bytes (seconds since
     * 2017-01-01, see DateHelp.judgeTimeDivide) and which data to sample
     * (ConstantsForDataDeal.SAMPLE_*). The device answers with initOperationDone type 1.
     */
    public static void initIntegerCmd(byte[] time, int sampleFlags, String mac) {
        // The frame is 73 69, the sample flags cut to one byte, 80, the time length, then the time
        // bytes; the time array is copied whatever its length.
        send(mac, frame(CMD_INIT, sampleFlags, time));
    }

    /**
     * Starts the data stream. Each data frame received afterwards is also appended, as the time
     * and the frame in hex, to dataFilePath when it is not empty; the first one reports
     * initOperationDone type 2.
     */
    public static void startReceiveDataIntegerCmd(String mac, String dataFilePath) {
        Device device = devices.get(mac);
        if (device == null) {
            return;
        }
        // Both fields are set before the start frame goes out, so a data frame arriving right
        // after the write already finds waitFirstData true and the new file path.
        device.dataFilePath = dataFilePath;
        device.waitFirstData = true;
        send(mac, frame(CMD_START_DATA, 1, 0));
    }

    /**
     * Sends the parameters of the SmO2 processing (ConstantsForDataDeal TEMPERATURE_TYPE_*,
     * SMO2_DEAL_TYPE_*, REGION_DEAL_TYPE_*, LED_GROUP_*).
     *
     * @return true when the command was handed to the device's listener, false when no listener
     *         is registered for mac
     */
    public static boolean initOperation(int tempType, int smo2DealType, int regionDealType, int ledGroup, String mac) {
        // Each parameter is cut to its low byte, so 256 would go out as 0; the frame is 73 63 00
        // 80 04 followed by the four bytes.
        return send(mac, frame(CMD_OPERATION, 0,
                new byte[]{(byte) tempType, (byte) smo2DealType, (byte) regionDealType, (byte) ledGroup}));
    }

    /**
     * Sends the firmware file at binPath: a start frame, then 128-byte chunks, each sent once the
     * device has acknowledged the one before, then an end frame. Progress goes to getDevUpResult.
     * A file that cannot be read reports failure at once.
     *
     * @param version the new firmware version, a number
     */
    public static void startUpdateHardWare(String version, String binPath, String mac) {
        Device device = devices.get(mac);
        if (device == null) {
            return;
        }
        byte[] bin;
        try {
            // The whole file is held in memory until the upgrade ends or fails; a read error
            // reports failure with progress 0.
            bin = readFile(binPath);
        } catch (IOException e) {
            log(mac, "upgrade file not read: " + e);
            device.listener.getDevUpResult(UPGRADE_FAIL, 0, mac);
            return;
        }
        // Start payload example: version 19803 is 0x4D5B and goes out as 5B 4D 00 00, followed by
        // the size and the CRC32 in the same byte order.
        CRC32 crc = new CRC32();
        crc.update(bin);
        byte[] payload = new byte[12];
        // A version that is not a decimal number throws NumberFormatException to the caller before
        // any state changes or any frame is sent.
        putU32(payload, 0, Long.parseLong(version));
        putU32(payload, 4, bin.length);
        putU32(payload, 8, crc.getValue());
        // Under the Device's lock because upgradeReply reads and advances these on the reader
        // thread; a new call restarts any upgrade in progress at chunk -1.
        synchronized (device) {
            device.upgradeBin = bin;
            device.upgradeChunk = -1;
        }
        // Sent after the state is set, so the start reply always finds upgradeBin in place.
        send(mac, frame(CMD_UPGRADE_START, 0, payload));
    }

    /**
     * Oxygen consumption in ml/kg/min, by the heart-rate-reserve method (%VO2 reserve taken as
     * %HR reserve) scaled by how far SmO2 has fallen below rest:
     * <pre>
     *   hrMax   = 220 - age
     *   hrr     = (avgHr - hrRest) / (hrMax - hrRest)
     *   desat   = 1 + (75 - avgSmo2) / 100          each point below the resting 75 % (the value the
     *                                               app also assumes) adds 1 %; 1 when avgSmo2 is 0 or less
     *   vo2Peak = vo2max, or 15.3 * hrMax / hrRest when vo2max is 0 or less;
     *             times 0.9 for SPEED_MODE_CYCLING (cycling peaks about 10 % below running)
     *   vo2     = 3.5 + f * (vo2Peak - 3.5),  f = hrr * desat kept within 0..1
     * </pre>
     * Without heart rate (avgHr 0) this is the resting 3.5.
     *
     * @param unused    always 0 from the app
     * @param speedMode ConstantsForDataDeal.SPEED_MODE_*
     */
    public static double getVo2(double unused, double avgHr, double avgSmo2, int speedMode, int age, double vo2max,
                                double hrRest) {
        // Worked example: age 30, hrRest 60, avgHr 125, avgSmo2 65, vo2max 0, running: hrMax 190,
        // hrr 65/130 = 0.5, desat 1.1, f 0.55, vo2Peak 15.3*190/60 = 48.45, result 3.5 +
        // 0.55*44.95 ≈ 28.22; cycling makes the peak 43.605 and the result ≈ 25.56.
        double restVo2 = 3.5;
        double hrMax = 220 - age;
        double hrr = (avgHr - hrRest) / (hrMax - hrRest);
        // An avgSmo2 above 75 gives desat below 1, so higher oxygenation lowers the estimate; 85
        // gives 0.9.
        double desat = avgSmo2 > 0 ? 1 + (75 - avgSmo2) / 100 : 1;
        double vo2Peak = vo2max > 0 ? vo2max : 15.3 * hrMax / hrRest;
        if (speedMode == ConstantsForDataDeal.SPEED_MODE_CYCLING) {
            vo2Peak = vo2Peak * 0.9;
        }
        // The clamp keeps the result between 3.5 and vo2Peak: avgHr below hrRest gives a negative
        // hrr and so exactly 3.5.
        double f = Math.max(0, Math.min(1, hrr * desat));
        return restVo2 + f * (vo2Peak - restVo2);
    }

    //*************************************************收到的帧****************************************************//

    private static void dealFrame(Device device, byte[] frame, String mac) {
        OnDataReceiveListener listener = device.listener;
        log(mac, "receive " + hex(frame, 0, frame.length));
        // Masked to 0..255 so 0xFF matches CMD_RESET rather than -1.
        int cmd = frame[1] & 0xFF;
        int arg = frame[2] & 0xFF;
        // p is the payload start, index 5, valid only for frames that carry the length byte.
        int p = HEAD_LENGTH + 1;
        // -1 for a bare 4-byte frame; only cases whose minPayload is above 0 read the payload, and
        // append lets those frames through only with at least that many payload bytes.
        int payloadLength = frame.length - p;
        switch (cmd) {
            case CMD_INIT:
                // Kept so a later initOperationDone type 2 for a frame without a battery byte
                // still has the last known level.
                device.elc = arg;
                listener.initOperationDone(mac, arg, OPERATION_START);
                break;
            case CMD_ELECTRICITY:
                device.elc = arg;
                listener.getElectricity(arg, mac);
                break;
            case CMD_SMO2: {
                int elc = u8(frame, p);
                // Stored before dataArrived so its type 2 report carries this frame's battery, not
                // the previous one.
                device.elc = elc;
                dataArrived(device, frame, mac);
                // The stop flag only silences the listener; the frame is still written to the data
                // file and can still trigger the first-data report.
                if (!device.stopGenerateSmo2) {
                    // Offsets: elc p, loop p+1, dataNumber p+2, SmO2 p+4, smO2Data2 p+6,
                    // filterSmO2 p+7 read as a signed byte so 0xFF is -1, leftTo2 p+8, rightTo2
                    // p+10, to2Factor p+12.
                    listener.getSmo2(elc, u8(frame, p + 1), u16(frame, p + 2), percent(frame, p + 4),
                            u8(frame, p + 6), frame[p + 7], s16(frame, p + 8), s16(frame, p + 10),
                            u16(frame, p + 12) / 1000.0, mac);
                }
                break;
            }
            case CMD_SMO2_FROM_HD:
                // This frame has no battery byte, so dataArrived reports device.elc from the last
                // frame that had one.
                dataArrived(device, frame, mac);
                if (!device.stopGenerateSmo2) {
                    // Time at p, SmO2 at p+4, signed filterSmO2 at p+6, to2Factor at p+7.
                    listener.getSmo2FromHd(deviceTimeToMillis(u32(frame, p)), percent(frame, p + 4), frame[p + 6],
                            u16(frame, p + 7) / 1000.0, mac);
                }
                break;
            case CMD_ORIGINAL_DATA: {
                int elc = u8(frame, p);
                device.elc = elc;
                // append accepted this frame only when its payload is exactly 8 + 2*count bytes,
                // so every sample index below stays inside the frame.
                int count = u8(frame, p + 7);
                int[] samples = new int[count];
                for (int i = 0; i < count; i++) {
                    samples[i] = u16(frame, p + 8 + 2 * i);
                }
                dataArrived(device, frame, mac);
                // Not subject to stopGenerateSmo2, so samples keep arriving while SmO2 reporting
                // is stopped.
                listener.getOriginalData(elc, percent(frame, p + 1), count, samples, s16(frame, p + 3),
                        s16(frame, p + 5), mac);
                break;
            }
            case CMD_VERSION: {
                // The whole payload becomes the hex model string, including bytes past the first
                // 6.
                String code = hex(frame, p, payloadLength);
                String version = DateHelp.tranceVersion(code);
                // Remembered as given so a later stop reply can be classed as old or new firmware.
                device.version = version;
                listener.getVersion(code, version == null ? 0 : Integer.parseInt(version), mac);
                break;
            }
            case CMD_STOP:
                // Firmware that DateHelp counts as low answers the stop the old way.
                if (DateHelp.isLowVersion(device.version)) {
                    listener.getOldVersionStopResponse(mac);
                } else {
                    listener.getNewVersionStopResponse(mac);
                }
                break;
            case CMD_RESET:
                listener.getBootCanRestartWhenReBootFlag(arg, frame[3] & 0x7F, mac);
                break;
            case CMD_DATA_EXCEPTION: {
                // One int per payload byte; append guarantees at least one.
                int[] status = new int[payloadLength];
                for (int i = 0; i < payloadLength; i++) {
                    status[i] = u8(frame, p + i);
                }
                listener.getDataExceptionStatus(status, mac);
                break;
            }
            case CMD_UPGRADE_START:
            case CMD_UPGRADE_CHUNK:
            case CMD_UPGRADE_END:
                upgradeReply(device, cmd, arg, frame, mac);
                break;
            default:
                // Reached only by the commands minPayload accepts but this switch has no case for:
                // operation, start data and shake once.
                listener.getCommandResult(cmd, mac);
                break;
        }
    }

    /**
     * Writes a data frame to the data file and, for the first one after a start, reports
     * initOperationDone type 2.
     */
    private static void dataArrived(Device device, byte[] frame, String mac) {
        // Read once into a local so a concurrent change to the path cannot split the check from
        // the write.
        String path = device.dataFilePath;
        if (!TextUtils.isEmpty(path)) {
            // Line format: current time, a comma, then the whole frame in hex, header included.
            appendLine(path, DateHelp.getCurrentTimeByTime() + "," + hex(frame, 0, frame.length));
        }
        // waitFirstData is set only by startReceiveDataIntegerCmd, so frames before any start, and
        // every frame after the first, report nothing extra.
        if (device.waitFirstData) {
            device.waitFirstData = false;
            device.listener.initOperationDone(mac, device.elc, OPERATION_DONE);
        }
    }

    /**
     * Moves the upgrade on after a device reply: the next chunk, the end frame, or the result.
     * Replies that come with no upgrade running are ignored.
     */
    private static void upgradeReply(Device device, int cmd, int arg, byte[] frame, String mac) {
        // The next frame, result and progress are worked out under the lock and acted on after it
        // is released, so the listener is never called here with the Device's monitor held.
        byte[] next = null;
        int result = 0;
        double progress = 0;
        synchronized (device) {
            byte[] bin = device.upgradeBin;
            if (bin == null) {
                return;
            }
            // Chunk count rounded up: a 300-byte file gives (300 + 127) / 128 = 3 chunks of 128,
            // 128 and 44 bytes.
            int chunks = (bin.length + UPGRADE_CHUNK_SIZE - 1) / UPGRADE_CHUNK_SIZE;
            // Only chunk replies carry an index; for start and end replies acked equals
            // upgradeChunk, so that test passes for them.
            int acked = cmd == CMD_UPGRADE_CHUNK ? u16(frame, HEAD_LENGTH + 1) : device.upgradeChunk;
            // Share of chunks acknowledged, counting this reply; with 3 chunks a reply to chunk 0
            // gives 33.3 and a reply to chunk 2 gives 100; an empty file gives 100.
            progress = chunks == 0 ? 100 : (device.upgradeChunk + 1) * 100.0 / chunks;
            // A reply is accepted only if its argument is 0, a chunk reply names the chunk last
            // sent, a start reply comes while upgradeChunk is -1, and an end reply comes only
            // after the end frame (upgradeChunk equal to chunks); anything else ends the upgrade.
            boolean ok = arg == 0 && acked == device.upgradeChunk
                    && (cmd == CMD_UPGRADE_START) == (device.upgradeChunk == -1)
                    && (cmd == CMD_UPGRADE_END) == (device.upgradeChunk == chunks);
            if (!ok) {
                device.upgradeBin = null;
                result = UPGRADE_FAIL;
                // After the end frame upgradeChunk equals chunks, so the formula gives more than
                // 100, e.g. 133.3 for 3 chunks; this caps it.
                progress = Math.min(progress, 100);
            } else if (cmd == CMD_UPGRADE_END) {
                device.upgradeBin = null;
                result = UPGRADE_SUCCESS;
                progress = 100;
            } else {
                // Trace for 3 chunks: the start reply moves -1 to 0 and sends chunk 0; replies to
                // 0 and 1 send chunks 1 and 2; the reply to 2 moves to 3 and sends the end frame.
                device.upgradeChunk++;
                if (device.upgradeChunk < chunks) {
                    int from = device.upgradeChunk * UPGRADE_CHUNK_SIZE;
                    int to = Math.min(from + UPGRADE_CHUNK_SIZE, bin.length);
                    byte[] payload = new byte[2 + to - from];
                    // Index as a little-endian u16, followed by the file bytes from from up to to.
                    payload[0] = (byte) device.upgradeChunk;
                    payload[1] = (byte) (device.upgradeChunk >> 8);
                    System.arraycopy(bin, from, payload, 2, to - from);
                    next = frame(CMD_UPGRADE_CHUNK, 0, payload);
                    // The start reply has no progress to show yet.
                    result = cmd == CMD_UPGRADE_START ? 0 : UPGRADE_PROGRESS;
                } else {
                    // An empty file reaches here straight from the start reply, since chunks is 0.
                    next = frame(CMD_UPGRADE_END, 0, 0);
                    result = UPGRADE_SENT;
                    progress = 100;
                }
            }
        }
        // Report first, then the next frame; a start reply that leads to chunk 0 has result 0 and
        // reports nothing.
        if (result != 0) {
            device.listener.getDevUpResult(result, progress, mac);
        }
        if (next != null) {
            send(mac, next);
        }
    }

    //*************************************************帧的组装与发送****************************************************//

    private static byte[] frame(int cmd, int arg, int flags) {
        // Bare 4-byte frame; the payload bit is set only if the caller's flags include it, which
        // no caller here does.
        return new byte[]{HEAD, (byte) cmd, (byte) arg, (byte) flags};
    }

    private static byte[] frame(int cmd, int arg, byte[] payload) {
        byte[] frame = new byte[HEAD_LENGTH + 1 + payload.length];
        frame[0] = HEAD;
        frame[1] = (byte) cmd;
        frame[2] = (byte) arg;
        frame[3] = (byte) FLAG_PAYLOAD;
        // Keeps only the low 8 bits of payload.length; the payloads built in this class are at
        // most 130 bytes, apart from the caller's time array.
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, HEAD_LENGTH + 1, payload.length);
        return frame;
    }

    /**
     * Hands a frame to the device's listener; false when no listener is registered for mac.
     */
    private static boolean send(String mac, byte[] frame) {
        // Looks the Device up again, so a device removed meanwhile gets nothing; true means only
        // that the listener was called, not that the write worked.
        Device device = devices.get(mac);
        if (device == null) {
            return false;
        }
        log(mac, "send " + hex(frame, 0, frame.length));
        device.listener.sendCmdToBlueTooth(frame);
        return true;
    }

    /**
     * Payload length a received command needs at least (exactly, for the fixed-size frames):
     * -1 for a command the device does not send, 0 for one that may come bare.
     */
    private static int minPayload(int cmd) {
        // These sizes must cover the highest offset dealFrame reads for each command; append skips
        // any header whose command gives -1 here.
        switch (cmd) {
            case CMD_SMO2:
                return 14;
            case CMD_SMO2_FROM_HD:
                return 9;
            case CMD_ORIGINAL_DATA:
                return 8;
            case CMD_VERSION:
                return 6;
            case CMD_DATA_EXCEPTION:
                return 1;
            case CMD_UPGRADE_CHUNK:
                return 2;
            case CMD_INIT:
            case CMD_ELECTRICITY:
            case CMD_STOP:
            case CMD_RESET:
            case CMD_UPGRADE_START:
            case CMD_UPGRADE_END:
            case CMD_OPERATION:
            case CMD_START_DATA:
            case CMD_SHAKE_ONCE:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * The bytes of one device not yet parsed, and what the library keeps about it.
     */
    private static class Device {
        /**
         * The volatile fields are set from callers' threads and read on the reader thread without
         * locking; upgradeBin and upgradeChunk are guarded by this object's monitor instead, as
         * are buffer and count through append.
         */
        volatile OnDataReceiveListener listener;
        volatile boolean stopGenerateSmo2 = false;
        volatile boolean waitFirstData = false;
        volatile String dataFilePath = "";
        volatile String version;
        volatile int elc = 0;
        /** The firmware being sent, or null. */
        byte[] upgradeBin;
        /** Index of the last chunk sent; -1 after the start frame, the chunk count after the end frame. */
        int upgradeChunk;

        /**
         * Grows when a read would overflow it and never shrinks.
         */
        private byte[] buffer = new byte[1024];
        private int count = 0;

        /**
         * Adds bytes and takes out every complete frame, keeping the rest for the next read.
         */
        synchronized List<byte[]> append(byte[] buf, int len) {
            // Growth example: capacity 1024 holding 1000 bytes plus a 100-byte read becomes
            // max(2048, 1100) = 2048.
            if (count + len > buffer.length) {
                buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, count + len));
            }
            System.arraycopy(buf, 0, buffer, count, len);
            count += len;
            List<byte[]> frames = new ArrayList<byte[]>();
            int start = 0;
            while (true) {
                // Bytes before the next 0x73 are dropped.
                while (start < count && buffer[start] != HEAD) {
                    start++;
                }
                // Fewer than 4 bytes left: keep them for the next read.
                if (count - start < HEAD_LENGTH) {
                    break;
                }
                int min = minPayload(buffer[start + 1] & 0xFF);
                boolean hasPayload = (buffer[start + 3] & FLAG_PAYLOAD) != 0;
                // Unknown command, or a command needing a payload whose payload bit is clear: this
                // 0x73 is treated as noise and the scan moves one byte on.
                if (min < 0 || (min > 0 && !hasPayload)) {
                    start++;
                    continue;
                }
                int length = HEAD_LENGTH;
                if (hasPayload) {
                    if (count - start < HEAD_LENGTH + 1) {
                        break;
                    }
                    int cmd = buffer[start + 1] & 0xFF;
                    int payloadLength = buffer[start + 4] & 0xFF;
                    // Variable-size frames need at least min payload bytes; the fixed-size ones
                    // need exactly min.
                    boolean fits = payloadLength >= min;
                    if (cmd == CMD_SMO2 || cmd == CMD_SMO2_FROM_HD || cmd == CMD_UPGRADE_CHUNK) {
                        fits = payloadLength == min;
                    } else if (cmd == CMD_ORIGINAL_DATA && fits) {
                        // Only the count byte is read here; the samples follow it.
                        if (count - start < HEAD_LENGTH + 1 + 8) {
                            break;
                        }
                        // The payload must be exactly 8 bytes plus 2 per sample, e.g. a count of 3
                        // requires a length byte of 14.
                        fits = payloadLength == 8 + 2 * (buffer[start + HEAD_LENGTH + 1 + 7] & 0xFF);
                    }
                    if (!fits) {
                        start++;
                        continue;
                    }
                    length = HEAD_LENGTH + 1 + payloadLength;
                }
                // A well-formed header whose frame has not fully arrived stops the scan; its bytes
                // wait for the next read.
                if (count - start < length) {
                    break;
                }
                // Copied out so each frame stays valid after the buffer is compacted and reused.
                frames.add(Arrays.copyOfRange(buffer, start, start + length));
                start += length;
            }
            // Leftover bytes, possibly a partial frame, move to the front; when everything was
            // consumed count becomes 0.
            System.arraycopy(buffer, start, buffer, 0, count - start);
            count -= start;
            return frames;
        }
    }

    //*************************************************工具****************************************************//

    private static int u8(byte[] b, int i) {
        return b[i] & 0xFF;
    }

    private static int u16(byte[] b, int i) {
        // Little-endian: bytes 34 12 give 0x1234.
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static int s16(byte[] b, int i) {
        // The short cast sign-extends, so FF FF gives -1 and 00 80 gives -32768.
        return (short) u16(b, i);
    }

    private static long u32(byte[] b, int i) {
        // The high half is widened to long before shifting, so FF FF FF FF gives 4294967295, not
        // -1.
        return (u16(b, i) | (long) u16(b, i + 2) << 16);
    }

    private static void putU32(byte[] b, int i, long value) {
        // Lowest byte first; bits above 32 are dropped.
        b[i] = (byte) value;
        b[i + 1] = (byte) (value >> 8);
        b[i + 2] = (byte) (value >> 16);
        b[i + 3] = (byte) (value >> 24);
    }

    /**
     * A u16 in hundredths of a percent; 0xFFFF (no value) gives NaN.
     */
    private static double percent(byte[] b, int i) {
        int value = u16(b, i);
        // Example: 4C 1D is 7500, giving 75.0.
        return value == NO_SMO2 ? Double.NaN : value / 100.0;
    }

    /**
     * Device seconds since 2017-01-01 00:00 local time, the clock set by initIntegerCmd, as
     * milliseconds since 1970.
     */
    private static long deviceTimeToMillis(long seconds) {
        // Parsed in the default time zone on each call, so the device epoch follows the phone's
        // current zone; 3600 seconds gives one hour after it. On a ParseException the epoch falls
        // back to 0.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start;
        try {
            start = dfs.parse("2017-01-01 00:00:00").getTime();
        } catch (ParseException e) {
            start = 0;
            e.printStackTrace();
        }
        return start + seconds * 1000;
    }

    private static String hex(byte[] b, int from, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < from + length; i++) {
            // Two lowercase digits per byte, so 0x0A gives 0a; a length of 0 or less gives an
            // empty string.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    private static byte[] readFile(String path) throws IOException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        try {
            // The file length is cast to int and read in full; a short read throws EOFException,
            // an IOException, so the upgrade reports failure.
            byte[] bin = new byte[(int) file.length()];
            file.readFully(bin);
            return bin;
        } finally {
            file.close();
        }
    }

    private static void log(String mac, String text) {
        // Line format: current time, the address, then the text, separated by spaces.
        String path = debugLogPath;
        if (debugLog && !TextUtils.isEmpty(path)) {
            appendLine(path, DateHelp.getCurrentTimeByTime() + " " + mac + " " + text);
        }
    }

    /**
     * Static synchronized, so the debug log and all data files are written one line at a time
     * across devices. The file is opened in append mode and closed for each line; write errors are
     * printed and swallowed so parsing goes on.
     */
    private static synchronized void appendLine(String path, String line) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(path, true);
            writer.write(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * Stand-in for the toothbrush (the "tail" BLE device): it advertises its name and address to the
 * scans the app runs, accepts the GATT connection, offers the service of BleDefinedUUIDs and
 * answers what the app's BLE core writes, and offers the sensor and battery services that the tail
 * calibration (TS102Device) reads, through Robolectric's Bluetooth shadows.
 */
package stubs.toothbrush;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs.Characteristic;
import com.github.zalbevik.android.ble.utils.BleDefinedUUIDs.Service;
import com.prilevio.tmkj.teeth.client.module.mine.calibration.TS102Device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * One toothbrush of the new kind (a name such as "tail-a1b2c3", see DeviceBleManager.isNewDevice),
 * which speaks over the single notify channel MODEL_NUMBER_STRING and takes commands on FW_OTA:
 * <pre>
 * brush -> app  F2 14 hand mode battery version(13 bytes ASCII) 00 count   device info, when notified
 * app -> brush  F1 0C F2 clock(7) hand mode [DD]    sets the clock; DD starts live brushing
 * brush -> app  F4 14 00|01|02 + 17 bytes           one held record in three frames
 * app -> brush  F1 03 F4                            record taken: the next one follows
 * brush -> app  F8 02                               no more records (app answers F1 03 F8)
 * brush -> app  FA 08 side x y z seconds flag       live stroke counts while brushing
 * app -> brush  B2 / B1 / F3 03 / F5 02             activate / restart into DFU / next surface / end
 * </pre>
 * A record is 51 bytes: the clock of the session (century, year, month, day, hour, minute, second)
 * and 44 count and time bytes in the order BrushData reads them.
 * <p>
 * The sensor service 0000ffe0 takes 05 01 / 05 00 (magnetometer calibration on / off) and 06 (clear
 * it) on ffe1 and notifies, as the tail is turned (see turn), its orientation on ffe2, a 39-byte
 * frame in parts of 20 and 19 bytes on ffe3 (orientation and field, then zeros: the app only logs
 * it) and the magnetometer on ffe4; the battery service its level.
 */
public class Toothbrush {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long ADVERTISING_INTERVAL = 500;

    private final BluetoothDevice device;
    private final String mac;
    private String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final BluetoothGattCharacteristic deviceState;
    private final BluetoothGattCharacteristic channel;
    private final BluetoothGattService sensors;
    private final BluetoothGattCharacteristic euler;
    private final BluetoothGattCharacteristic frame;
    private final BluetoothGattCharacteristic magnetometer;
    private final BluetoothGattCharacteristic batteryLevel;

    private int battery = 80;
    private String version = "V102.5.5";
    private boolean activated = true;
    private boolean dfu = false;
    private int hand = 0;
    private int brushMode = 1;
    private byte[] clock;
    private final List<byte[]> records = new ArrayList<>();
    private boolean calibrating = false;
    /** Highest and lowest field seen on x, y and z while calibrating (max x, min x, max y, ...), or null. */
    private int[] extremes;

    private BluetoothGatt gatt;
    private Link link;
    private final Set<UUID> notifying = new HashSet<>();
    private boolean live = false;

    /**
     * Switches Bluetooth on and puts a toothbrush with this name and address (AA:BB:CC:DD:EE:FF)
     * in range; it advertises every 500 ms on the main looper while not connected, so a test lets
     * time pass with idleFor rather than running the looper to its end.
     */
    public static Toothbrush install(String name, String mac) {
        return new Toothbrush(name, mac);
    }

    private Toothbrush(String name, String mac) {
        this.mac = mac;
        this.name = name;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);

        services.add(new ListedService(UUID.fromString("00001800-0000-1000-8000-00805f9b34fb"), 0));
        services.add(new ListedService(UUID.fromString("00001801-0000-1000-8000-00805f9b34fb"), 1));
        BluetoothGattService service = new ListedService(Service.SERVICE, 2);
        deviceState = add(service, Characteristic.DEVICE_STATE, BluetoothGattCharacteristic.PROPERTY_READ);
        add(service, Characteristic.FW_OTA, BluetoothGattCharacteristic.PROPERTY_WRITE);
        channel = add(service, Characteristic.MODEL_NUMBER_STRING, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        for (UUID uuid : Arrays.asList(Characteristic.BRUSH_DATA, Characteristic.ADC, Characteristic.TIME,
                Characteristic.FW_VERSION, Characteristic.TEMP, Characteristic.BRUSH_STATE)) {
            add(service, uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        }
        add(service, Characteristic.NAME, BluetoothGattCharacteristic.PROPERTY_WRITE);
        services.add(service);
        sensors = new ListedService(TS102Device.SERVICE, 3);
        add(sensors, TS102Device.CONFIG, BluetoothGattCharacteristic.PROPERTY_WRITE);
        euler = add(sensors, TS102Device.EULER, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        frame = add(sensors, TS102Device.BRUSH, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        magnetometer = add(sensors, TS102Device.MAG, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        services.add(sensors);
        BluetoothGattService battery = new ListedService(TS102Device.BATTERY_SERVICE, 4);
        batteryLevel = add(battery, TS102Device.BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        services.add(battery);
        deviceState.setValue(new byte[]{(byte) (activated ? 1 : 0)});
        handler.post(advertising);
    }

    private static BluetoothGattCharacteristic add(BluetoothGattService service, UUID uuid, int property) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, property,
                property == BluetoothGattCharacteristic.PROPERTY_WRITE
                        ? BluetoothGattCharacteristic.PERMISSION_WRITE : BluetoothGattCharacteristic.PERMISSION_READ);
        if (property == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
            c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return c;
    }

    public Toothbrush setBattery(int percent) {
        battery = percent;
        return this;
    }

    public Toothbrush setVersion(String version) {
        this.version = version;
        return this;
    }

    /** A brush that is not activated answers 00 on DEVICE_STATE until the app writes B2. */
    public Toothbrush setActivated(boolean activated) {
        this.activated = activated;
        deviceState.setValue(new byte[]{(byte) (activated ? 1 : 0)});
        return this;
    }

    /** Whether the brush offers the sensor service 0000ffe0 (it does unless told otherwise). */
    public Toothbrush setSensorService(boolean offered) {
        services.remove(sensors);
        if (offered) {
            services.add(sensors);
        }
        return this;
    }

    /**
     * Holds one brushing session until the app takes it: time "yyyy-MM-dd HH:mm:ss", then up to 44
     * counts and times (0..255) in BrushData's order: outer left up X, Y, 45°, time, outer left
     * down ..., outer centre up/down, outer right up/down, then up left, down left, up right, down
     * right (count, time), then inner left up/down, centre up/down, right up/down (count, time).
     */
    public Toothbrush addRecord(String time, int... values) {
        byte[] r = new byte[51];
        int[] at = {0, 2, 5, 8, 11, 14, 17};
        for (int i = 0; i < 7; i++) {
            r[i] = (byte) Integer.parseInt(time.substring(at[i], at[i] + 2));
        }
        for (int i = 0; i < values.length; i++) {
            r[7 + i] = (byte) values[i];
        }
        records.add(r);
        return this;
    }

    /** Sessions still held, i.e. not yet acknowledged by the app. */
    public int getRecordCount() {
        return records.size();
    }

    public boolean isConnected() {
        return gatt != null;
    }

    public boolean isActivated() {
        return activated;
    }

    /** True once the app has sent B1: the brush then advertises as its DFU boot loader "DfuTarg". */
    public boolean isInDfu() {
        return dfu;
    }

    /** The clock the app last set, as yyyyMMddHHmmss, or null. */
    public String getClock() {
        if (clock == null) {
            return null;
        }
        return String.format("%02d%02d%02d%02d%02d%02d%02d", clock[0], clock[1], clock[2], clock[3], clock[4], clock[5], clock[6]);
    }

    /**
     * One live packet while the app runs guided brushing (after it answered with DD): the surface
     * (1..16), the running horizontal, vertical and 45° stroke counts, the seconds on it, and
     * whether the brush is moving.
     */
    public void brush(int side, int x, int y, int z, int seconds, boolean moving) {
        if (live) {
            send(new byte[]{(byte) 0xFA, 0x08, (byte) side, (byte) x, (byte) y, (byte) z, (byte) seconds, (byte) (moving ? 1 : 0)});
        }
    }

    /**
     * The user holds the tail at this orientation (degrees): it notifies the orientation, the frame
     * and the earth's field (45 µT, level, toward north) in its own axes (x right, y along the
     * handle, z up), with the extremes of each axis seen while calibrating.
     */
    public void turn(int roll, int pitch, int yaw) {
        double r = Math.toRadians(roll), p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        double x = 45 * Math.sin(w), y = 45 * Math.cos(w) * Math.cos(p), z = -45 * Math.cos(w) * Math.sin(p);
        int[] field = {(int) Math.round(x * Math.cos(r) - z * Math.sin(r)), (int) Math.round(y),
                (int) Math.round(x * Math.sin(r) + z * Math.cos(r))};
        if (calibrating && extremes == null) {
            extremes = new int[]{field[0], field[0], field[1], field[1], field[2], field[2]};
        }
        for (int i = 0; calibrating && i < 3; i++) {
            extremes[2 * i] = Math.max(extremes[2 * i], field[i]);
            extremes[2 * i + 1] = Math.min(extremes[2 * i + 1], field[i]);
        }
        byte[] angles = int16(roll, pitch, yaw);
        byte[] mag = int16(field[0], field[1], field[2]);
        byte[] seen = extremes == null ? new byte[12] : int16(extremes);
        byte[] all = Arrays.copyOf(angles, 39);
        System.arraycopy(mag, 0, all, 6, 6);
        send(euler, angles);
        send(frame, Arrays.copyOfRange(all, 0, 20));
        send(frame, Arrays.copyOfRange(all, 20, 39));
        byte[] m = Arrays.copyOf(mag, 18);
        System.arraycopy(seen, 0, m, 6, 12);
        send(magnetometer, m);
    }

    /** Signed 16-bit little-endian values. */
    private static byte[] int16(int... values) {
        byte[] b = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            b[2 * i] = (byte) values[i];
            b[2 * i + 1] = (byte) (values[i] >> 8);
        }
        return b;
    }

    private final Runnable advertising = new Runnable() {
        @Override
        public void run() {
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (gatt == null && scanner != null) {
                // Every report carries a fixed RSSI of -50, whereas a real scan reports a signal
                // strength that changes from packet to packet.
                ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50,
                        SystemClock.elapsedRealtimeNanos());
                for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
                    if (scan.scanCallback() == null || !matches(scan.scanFilters(), result)) {
                        continue;
                    }
                    // Each advertisement goes out at once as a one-element batch whenever the scan
                    // asks for a report delay, whereas Android collects the results seen over
                    // reportDelayMillis and hands them over together in one list.
                    if (scan.scanSettings() != null && scan.scanSettings().getReportDelayMillis() > 0) {
                        scan.scanCallback().onBatchScanResults(Collections.singletonList(result));
                    } else {
                        scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
            }
            handler.postDelayed(this, ADVERTISING_INTERVAL);
        }
    };

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** Flags, the complete local name and the 16-bit UUID of the service. */
    private byte[] advertisement() {
        byte[] local = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06}, 0, 3);
        out.write(local.length + 1);
        out.write(0x09);
        out.write(local, 0, local.length);
        out.write(new byte[]{0x03, 0x03, (byte) 0xF0, (byte) 0xFF}, 0, 4);
        return out.toByteArray();
    }

    /** A new connectGatt from the app: the brush takes it unless it sits in its boot loader. */
    private void accept(BluetoothGatt newGatt) {
        if (dfu) {
            return;
        }
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if (c.getDescriptor(CLIENT_CONFIG) != null) {
                    shadow.allowCharacteristicNotification(c);
                }
            }
        }
        final Link newLink = new Link(newGatt, shadow.getGattCallback());
        shadow.setGattCallback(newLink);
        gatt = newGatt;
        link = newLink;
        notifying.clear();
        live = false;
        handler.post(() -> shadow.notifyConnection(mac));
    }

    private void disconnected(BluetoothGatt oldGatt) {
        if (oldGatt == gatt) {
            gatt = null;
            link = null;
            notifying.clear();
            live = false;
            calibrating = false;
        }
    }

    private void subscribed(UUID uuid, boolean on) {
        if (!on) {
            notifying.remove(uuid);
            return;
        }
        notifying.add(uuid);
        if (uuid.equals(Characteristic.MODEL_NUMBER_STRING) && activated) {
            send(info());
        } else if (uuid.equals(TS102Device.BATTERY_LEVEL)) {
            send(batteryLevel, new byte[]{(byte) battery});
        }
    }

    private void received(UUID uuid, byte[] v) {
        if (uuid.equals(TS102Device.CONFIG) && v != null && v.length > 0) {
            if (v[0] == 0x05 && v.length > 1) {
                calibrating = v[1] == 0x01;
            } else if (v[0] == 0x06) {
                extremes = null;
            }
            return;
        }
        if (!uuid.equals(Characteristic.FW_OTA) || v == null || v.length == 0) {
            return;
        }
        int head = v[0] & 0xFF;
        if (head == 0xB2) {
            if (!activated) {
                setActivated(true);
                if (notifying.contains(Characteristic.MODEL_NUMBER_STRING)) {
                    send(info());
                }
            }
        } else if (head == 0xB1) {
            restartIntoDfu();
        } else if (head == 0xF1 && v.length >= 12 && (v[2] & 0xFF) == 0xF2) {
            clock = Arrays.copyOfRange(v, 3, 10);
            hand = v[10];
            brushMode = v[11];
            live = v.length > 12 && (v[12] & 0xFF) == 0xDD;
            if (!live) {
                sendRecord();
            }
        } else if (head == 0xF1 && v.length == 3 && (v[2] & 0xFF) == 0xF4) {
            if (!records.isEmpty()) {
                records.remove(0);
            }
            sendRecord();
        } else if (head == 0xF5) {
            live = false;
        }
    }

    private byte[] info() {
        byte[] f = new byte[20];
        f[0] = (byte) 0xF2;
        f[1] = 0x14;
        f[2] = (byte) hand;
        f[3] = (byte) brushMode;
        f[4] = (byte) battery;
        byte[] v = version.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(v, 0, f, 5, Math.min(v.length, 13));
        f[19] = (byte) records.size();
        return f;
    }

    /** The first held record in three frames, or the end mark when none is left. */
    private void sendRecord() {
        if (records.isEmpty()) {
            send(new byte[]{(byte) 0xF8, 0x02});
            return;
        }
        byte[] r = records.get(0);
        for (int i = 0; i < 3; i++) {
            byte[] f = new byte[20];
            f[0] = (byte) 0xF4;
            f[1] = 0x14;
            f[2] = (byte) i;
            System.arraycopy(r, i * 17, f, 3, 17);
            send(f);
        }
    }

    /** The boot loader drops the link and advertises as "DfuTarg" from then on. */
    private void restartIntoDfu() {
        dfu = true;
        name = "DfuTarg";
        shadowOf(device).setName(name);
        final BluetoothGatt old = gatt;
        handler.post(() -> shadowOf(old).notifyDisconnection(mac));
    }

    /** A notification on the data channel, if the app has switched it on. */
    private void send(final byte[] frame) {
        send(channel, frame);
    }

    private void send(final BluetoothGattCharacteristic c, final byte[] value) {
        final Link to = link;
        if (to == null || !notifying.contains(c.getUuid())) {
            return;
        }
        // Notifications, like every callback Link forwards, reach the app on the main looper,
        // whereas Android calls a BluetoothGattCallback on a binder thread unless connectGatt was
        // given a Handler.
        handler.post(() -> {
            c.setValue(value);
            to.app.onCharacteristicChanged(to.gatt, c, value);
        });
    }

    /**
     * Sits between ShadowBluetoothGatt and the app's callback: the brush sees each write and
     * subscription, and the app hears of each event later on the main thread, as from the radio.
     */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnected(gatt);
            }
            handler.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            final byte[] value = c.getValue().clone();
            handler.post(() -> {
                c.setValue(value);
                app.onCharacteristicRead(g, c, value, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            final byte[] value = c.getValue() == null ? null : c.getValue().clone();
            handler.post(() -> app.onCharacteristicWrite(g, c, status));
            handler.post(() -> received(c.getUuid(), value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            final boolean on = !Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            handler.post(() -> app.onDescriptorWrite(g, d, status));
            handler.post(() -> subscribed(d.getCharacteristic().getUuid(), on));
        }
    }

    /**
     * ShadowBluetoothGatt hands out the discoverable services in HashSet order; with the position
     * as hash they come in the order of the device's table (Generic Access, Generic Attribute, the
     * brush service, the sensors, the battery), where BleBaseManager looks for the brush service at
     * index 2.
     */
    private static class ListedService extends BluetoothGattService {
        private final int position;

        ListedService(UUID uuid, int position) {
            super(uuid, SERVICE_TYPE_PRIMARY);
            this.position = position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }
}

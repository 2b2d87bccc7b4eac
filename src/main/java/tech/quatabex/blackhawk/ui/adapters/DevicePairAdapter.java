/*
 * Lists discovered Bluetooth devices, showing each one's signal icon, connection state and an
 * upgrade prompt. setData replaces the whole list and takes the firmware version info from
 * App.dataManager, tagging it with the entry route. addGetwellDevice and the update methods then
 * change single rows found by address and refresh only those rows. Row clicks reach this adapter
 * because it is set as each binding's listener, and it forwards them to the
 * OnItemDevicePairClickListener when one is set.
 */
package tech.quatabex.blackhawk.ui.adapters;

import android.bluetooth.BluetoothProfile;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wz.libs.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.FirmwareVersionBean;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.databinding.ItemDevicePairBinding;
import tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairClickListener;
import tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener;

public class DevicePairAdapter extends RecyclerView.Adapter<DevicePairAdapter.ViewHolder> implements OnItemDevicePairListener {

    private List<GetwellDeviceBean> deviceBeans;
    private OnItemDevicePairClickListener listener;
    /**
     * Captured by setData and read when rows bind and when an upgrade completes; it stays null
     * until setData runs with a non-null list.
     */
    private FirmwareVersionBean firmwareVersionBean;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDevicePairBinding itemDevicePairBinding = ItemDevicePairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The adapter itself handles the item's click callbacks and relays them outward.
        itemDevicePairBinding.setListener(this);
        return new ViewHolder(itemDevicePairBinding);
    }

    public void setListener(OnItemDevicePairClickListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(i);
    }

    /**
     * A null list is ignored and leaves the current rows and firmware snapshot unchanged.
     */
    public void setData(List<GetwellDeviceBean> list, int enterWay) {
        if (list != null) {
            firmwareVersionBean = App.dataManager.getFirmwareVersionBean();
            if(firmwareVersionBean != null) {
                // ViewHolder.setData offers an upgrade only when enterWay is 1, so this value
                // gates the upgrade prompt for every row.
                firmwareVersionBean.enterWay = enterWay;
            }
            if(deviceBeans == null) {
                deviceBeans = new ArrayList<>();
            }
            deviceBeans.clear();
            deviceBeans.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return deviceBeans == null ? 0 : deviceBeans.size();
    }

    @Override
    public void onItemClick(View view, GetwellDeviceBean deviceBean) {
        if(listener!=null){
            listener.onItemClick(deviceBean);
        }

    }

    @Override
    public void onUpgrateClick(View view, String name, int version) {
        if(listener!=null){
            listener.onUpgrateClick(name, version);
        }

    }

    public void addGetwellDevice(GetwellDeviceBean bean) {
        if (deviceBeans == null) {
            deviceBeans = new ArrayList<>();
        }
        // contains relies on GetwellDeviceBean.equals; a known device only gets its signal
        // strength refreshed.
        if (deviceBeans.contains(bean)) {
            updateRssi(bean);

        } else {
            // The row that was last hides its divider line, so it is redrawn before the append to
            // show the line once it is no longer last.
            notifyItemChanged(deviceBeans.size() - 1);
            deviceBeans.add(bean);
            notifyItemInserted(deviceBeans.size() - 1);
        }
    }


    private void updateRssi(GetwellDeviceBean bean) {
        int p = 0;
        if (deviceBeans == null) {
            deviceBeans = new ArrayList<>();
        }
        if (deviceBeans.contains(bean)) {
            for (GetwellDeviceBean deviceBean : deviceBeans) {
                // Addresses are compared ignoring case, and p stays 0 if no address matches.
                if (deviceBean.address.equalsIgnoreCase(bean.address)) {
                    deviceBean.rssi = bean.rssi;
                    p = deviceBeans.indexOf(deviceBean);
                    break;
                }
            }
            notifyItemChanged(p);
        }
    }


    public void updateData(GetwellDeviceBean bean) {
        int p = 0;
        if (deviceBeans == null) {
            deviceBeans = new ArrayList<>();
        }
        if (deviceBeans.contains(bean)) {
            for (GetwellDeviceBean deviceBean : deviceBeans) {
                if (deviceBean.address.equalsIgnoreCase(bean.address)) {
                    deviceBean.isConnect = bean.isConnect;
                    // Any state other than connected resets percent to -1, the same value stored
                    // when an upgrade finishes.
                    if(bean.isConnect != BluetoothProfile.STATE_CONNECTED){
                        deviceBean.percent = -1;
                    }
                    deviceBean.type = bean.type;
                    p = deviceBeans.indexOf(deviceBean);
                    break;
                }
            }
            notifyItemChanged(p);
        }
    }

    public void updateData(String address, int version) {
        // -1 means no row matched, and then nothing is redrawn.
        int p = -1;
        if (deviceBeans == null) {
            deviceBeans = new ArrayList<>();
        }
        for (GetwellDeviceBean deviceBean : deviceBeans) {
            if (deviceBean.address.equalsIgnoreCase(address)) {
                deviceBean.version = version;
                p = deviceBeans.indexOf(deviceBean);
                break;
            }
        }
        if (p != -1) {
            notifyItemChanged(p);
        }
    }

    public void updateUpgradeProgress(String address, int percent) {
        int p = -1;
        if (deviceBeans == null) {
            deviceBeans = new ArrayList<>();
        }
        for (GetwellDeviceBean deviceBean : deviceBeans) {
            if (!deviceBean.address.equalsIgnoreCase(address)) continue;
            // At 100 the progress is reset to -1 and the row takes the new firmware version;
            // Integer.valueOf throws NumberFormatException if newVersion is not a decimal integer.
            if (percent == 100) {
                // 升级完成
                deviceBean.percent = -1;

                // 升级完成后,修改version
                if(firmwareVersionBean != null) {
                    deviceBean.version = Integer.valueOf(firmwareVersionBean.newVersion);
                }
            } else if (percent == -1) {
                deviceBean.percent = percent;
            } else {
                deviceBean.percent = percent;
            }
            p = deviceBeans.indexOf(deviceBean);
            break;
        }
        if (p != -1) {
            notifyItemChanged(p);
        }
    }


    /**
     * Maps signal strength to one of five icons, with lower values giving fewer bars; for example
     * -95 first passes the -90 test and gets signal_3, while -60 falls through to signal_5.
     */
    private int getImageIdByRssi(int rssi) {
        int imageId;
        if (rssi <= -130) {
            imageId = R.mipmap.icon_bluetooth_signal_1;
        } else if (rssi <= -110) {
            imageId = R.mipmap.icon_bluetooth_signal_2;
        } else if (rssi <= -90) {
            imageId = R.mipmap.icon_bluetooth_signal_3;
        } else if (rssi <= -70) {
            imageId = R.mipmap.icon_bluetooth_signal_4;
        } else {
            imageId = R.mipmap.icon_bluetooth_signal_5;
        }
        return imageId;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDevicePairBinding binding;

        public ViewHolder(ItemDevicePairBinding itemDevicePairBinding) {
            super(itemDevicePairBinding.getRoot());
            binding = itemDevicePairBinding;
        }

        public void setData(int position) {
            GetwellDeviceBean deviceBean = deviceBeans.get(position);
            binding.setDevice(deviceBean);
            binding.setImageId(getImageIdByRssi(deviceBean.rssi));

            // The prompt needs all of these: type 0, a connected state, a firmware snapshot with a
            // non-empty newVersion, a device version below it, and enterWay 1; version 3 against
            // "5" with enterWay 1 shows it.
            if (deviceBean.type == 0 && deviceBean.isConnect == BluetoothProfile.STATE_CONNECTED && firmwareVersionBean != null
                    && !StringUtils.isEmpty(firmwareVersionBean.newVersion)
                    && deviceBean.version < Integer.valueOf(firmwareVersionBean.newVersion)
                    && firmwareVersionBean.enterWay == 1) {
                binding.setNeedUpgrade(true);
            } else {
                binding.setNeedUpgrade(false);
            }

            int lastPosition = deviceBeans.size() - 1;
            // Only the final row hides its separator line.
            if (position == lastPosition) {
                binding.setShowLine(false);
            } else {
                binding.setShowLine(true);
            }
        }
    }
}

/*
 * Binds one device row. A device bean, a click listener, an image id and two flags are held in
 * fields, and each setter marks its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits under the lock. It derives texts, drawables and visibilities only
 * for the parts whose inputs changed, then writes them into the views unpacked in the constructor.
 * Extra high bits are set on the local copy of the flags to record which branch each condition
 * took, so later stages read only the device fields the row will show. Two click callbacks are
 * built once in the constructor and read the current listener and device at tap time.
 */
package tech.quatabex.blackhawk.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener;

/**
 * Implements the callback Listener interface so both OnClickListener objects route taps back into
 * _internalCallbackOnClick, tagged with their source ids.
 */
public class ItemDevicePairBindingImpl extends ItemDevicePairBinding implements tech.quatabex.blackhawk.generated.callback.OnClickListener.Listener {

    /**
     * Both are passed to mapBindings as null, so no included layouts and no id-only views are
     * mapped.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final tech.quatabex.blackhawk.ui.views.SmallLoadingView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks root and fills an array of 11 slots, one per bound view, which the private
     * constructor unpacks by index.
     */
    public ItemDevicePairBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDevicePairBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots go to the base class's public view fields; the other slots are kept here as
        // private mboundView fields, named by slot index.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view, once the
        // view is held in a field.
        this.img1.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (tech.quatabex.blackhawk.ui.views.SmallLoadingView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        this.view1.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new tech.quatabex.blackhawk.generated.callback.OnClickListener(this, 2);
        mCallback10 = new tech.quatabex.blackhawk.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is used by no setter and is part of every mask tested in executeBindings,
                // so assigning it makes the next pass refresh every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setter or invalidateAll has left a bit that executeBindings has not yet
        // taken.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter: 45 device, 16 listener, 30 imageId, 57 showLine, 14
     * needUpgrade; any other id returns false. The Integer and Boolean values are unboxed into
     * primitive parameters, so a null for ids 30, 57 or 14 throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setDevice((tech.quatabex.blackhawk.bean.GetwellDeviceBean) variable);
        }
        else if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener) variable);
        }
        else if (30 == variableId) {
            setImageId((Integer) variable);
        }
        else if (57 == variableId) {
            setShowLine((Boolean) variable);
        }
        else if (14 == variableId) {
            setNeedUpgrade((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify the
     * property id, then request a rebind. Device uses bit 0x1, tested in the 0x21 and 0x31 masks.
     */
    @Override
    public void setDevice(@Nullable tech.quatabex.blackhawk.bean.GetwellDeviceBean device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask in executeBindings; a new listener changes no view because the
     * click callbacks read mListener only when a tap happens.
     */
    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is read only by the 0x24 step that sets view4's image.
     */
    @Override
    public void setImageId(int imageId) {
        this.mImageId = imageId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the separator visibility on mboundView10.
     */
    @Override
    public void setShowLine(boolean showLine) {
        this.mShowLine = showLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds the 0x30 upgrade-tag step and the 0x31 percent and button steps.
     */
    @Override
    public void setNeedUpgrade(boolean needUpgrade) {
        this.mNeedUpgrade = needUpgrade;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Copies the inputs into locals once, then works in stages, each run only when the taken bits
     * include its input's bit or 0x20; all view writes come last, in the batch section.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetwellDeviceBean device = mDevice;
        OnItemDevicePairListener listener = mListener;
        int imageId = mImageId;
        boolean showLine = mShowLine;
        boolean needUpgrade = mNeedUpgrade;
        // These defaults stand when device is null: type 0, isConnect 0, percent 0 and version 0,
        // so the row shows the t1 text, the ic_add icon and version text built from "0".
        int deviceVersion = 0;
        int deviceType = 0;
        int devicePercent = 0;
        int deviceIsConnect = 0;
        boolean deviceIsDeviceName = false;
        boolean deviceTypeEq0 = false;
        boolean deviceTypeEq1 = false;
        boolean deviceIsConnectEq1 = false;
        boolean deviceIsConnectEq2 = false;
        boolean deviceIsConnectEq3 = false;
        boolean devicePercentEqMinus1 = false;
        boolean devicePercentAtLeast0 = false;
        java.lang.String firmwareVersionText = null;
        java.lang.String deviceAddress = null;
        java.lang.String deviceName = null;
        java.lang.String deviceTypeText = null;
        java.lang.String view1Text = null;
        Drawable connectStateDrawable = null;
        Drawable img1Drawable = null;
        int img1Visibility = 0;
        int loadingVisibility = 0;
        int lineVisibility = 0;
        int upgradeTagVisibility = 0;
        int unknownPercentVisibility = 0;
        int knownPercentVisibility = 0;
        int upgradeButtonVisibility = 0;
        int percentVisibility = 0;

        // Mask 0x21 is a device change or a full refresh; every device-derived value is computed
        // here.
        if ((dirtyFlags & 0x21L) != 0) {

                if (device != null) {
                    // read device.version
                    deviceVersion = device.version;
                    // read device.type
                    deviceType = device.type;
                    // read device.percent
                    devicePercent = device.percent;
                    // read device.isConnect
                    deviceIsConnect = device.isConnect;
                    // read device.getDeviceName()
                    deviceIsDeviceName = device.getDeviceName();
                }
                // The branch is recorded as 0x80 (show address) or 0x40 (show name), so the
                // 0x200800c0 stage reads only the field the row will show.
                if((dirtyFlags & 0x21L) != 0) {
                    if(deviceIsDeviceName) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read device.type == 0
                deviceTypeEq0 = (deviceType) == (0);
                // read device.isConnect == 1
                deviceIsConnectEq1 = (deviceIsConnect) == (1);
                // read device.isConnect == 3
                deviceIsConnectEq3 = (deviceIsConnect) == (3);
                // 0x40000000 is set only for a non-zero type and gates the h1/q1 choice; type 0
                // gets t1 in the final step.
                if((dirtyFlags & 0x21L) != 0) {
                    if(deviceTypeEq0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(deviceIsConnectEq1) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Only when isConnect is not 3 does 0x100000000 request the connection/add icon
                // choice; for 3 the fail icon is used and that lookup is skipped.
                if((dirtyFlags & 0x21L) != 0) {
                    if(deviceIsConnectEq3) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                // read @string/firmware_version with String.valueOf(device.version)
                firmwareVersionText = mboundView5.getResources().getString(R.string.firmware_version, java.lang.String.valueOf(deviceVersion));
                // read deviceIsConnectEq1 ? View.VISIBLE : View.GONE
                loadingVisibility = ((deviceIsConnectEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read deviceIsConnectEq1 ? View.GONE : View.VISIBLE
                img1Visibility = ((deviceIsConnectEq1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if((dirtyFlags & 0x28L) != 0) {
                    if(showLine) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read showLine ? View.VISIBLE : View.GONE
                lineVisibility = ((showLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x31 covers needUpgrade, device or a full refresh. When needUpgrade is true,
        // 0x80000 and 0x20000000 make the percent stage compute both percent visibilities; when
        // false those bits stay clear and both results are replaced by GONE further down.
        if ((dirtyFlags & 0x31L) != 0) {
                if((dirtyFlags & 0x30L) != 0) {
                    if(needUpgrade) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(needUpgrade) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // The upgrade tag depends on needUpgrade alone, so a device-only change (0x1)
                // skips it.
                if ((dirtyFlags & 0x30L) != 0) {
                    // read needUpgrade ? View.VISIBLE : View.GONE
                    upgradeTagVisibility = ((needUpgrade) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x200800c0 joins the address bit, the name bit and the two percent bits set above.
        if ((dirtyFlags & 0x200800c0L) != 0) {

                if ((dirtyFlags & 0x80L) != 0 && device != null) {
                    // read device.address
                    deviceAddress = device.address;
                }
                // percent is read again because this stage can run on a needUpgrade change alone,
                // when the device stage above was skipped.
                if ((dirtyFlags & 0x20080000L) != 0) {
                    if (device != null) {
                        // read device.percent
                        devicePercent = device.percent;
                    }
                    // Percent -1 marks the unknown case. For example, -1 gives unknown VISIBLE and
                    // known GONE, 40 gives the reverse, and -5 leaves both GONE.
                    if ((dirtyFlags & 0x80000L) != 0) {
                        // read device.percent == -1
                        devicePercentEqMinus1 = (devicePercent) == (-1);
                        if((dirtyFlags & 0x80000L) != 0) {
                            if(devicePercentEqMinus1) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        // read devicePercentEqMinus1 ? View.VISIBLE : View.GONE
                        unknownPercentVisibility = ((devicePercentEqMinus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    if ((dirtyFlags & 0x20000000L) != 0) {
                        // read device.percent >= 0
                        devicePercentAtLeast0 = (devicePercent) >= (0);
                        if((dirtyFlags & 0x20000000L) != 0) {
                            if(devicePercentAtLeast0) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }

                        // read devicePercentAtLeast0 ? View.VISIBLE : View.GONE
                        knownPercentVisibility = ((devicePercentAtLeast0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // The name is read only when the 0x40 branch chose it.
                if ((dirtyFlags & 0x40L) != 0 && device != null) {
                    // read device.name
                    deviceName = device.name;
                }
        }
        // Example: isConnect 2 gives ic_connection, while 0 or 1 give ic_add. The result is only
        // used by the final step when isConnect is not 3.
        if ((dirtyFlags & 0x100000000L) != 0) {
                // read device.isConnect == 2
                deviceIsConnectEq2 = (deviceIsConnect) == (2);
                if((dirtyFlags & 0x100000000L) != 0) {
                    if(deviceIsConnectEq2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read deviceIsConnectEq2 ? @drawable/ic_connection : @drawable/ic_add
                connectStateDrawable = ((deviceIsConnectEq2) ? (getDrawableFromResource(img1, R.drawable.ic_connection)) : (getDrawableFromResource(img1, R.drawable.ic_add)));
        }
        // Type 1 gives h1 and any other non-zero type gives q1.
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read device.type == 1
                deviceTypeEq1 = (deviceType) == (1);
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(deviceTypeEq1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read deviceTypeEq1 ? @string/h1 : @string/q1
                deviceTypeText = ((deviceTypeEq1) ? (tvName.getResources().getString(R.string.h1)) : (tvName.getResources().getString(R.string.q1)));
        }
        // Final choices: view1 shows the address when getDeviceName() is true and the name
        // otherwise; type 0 overrides tvName with t1; isConnect 3 overrides the icon with
        // ic_connect_fail.
        if ((dirtyFlags & 0x21L) != 0) {
                // read deviceIsDeviceName ? device.address : device.name
                view1Text = ((deviceIsDeviceName) ? (deviceAddress) : (deviceName));
                if (deviceTypeEq0) {
                    // read @string/t1
                    deviceTypeText = tvName.getResources().getString(R.string.t1);
                }
                // read deviceIsConnectEq3 ? @drawable/ic_connect_fail : connectStateDrawable
                img1Drawable = ((deviceIsConnectEq3) ? (getDrawableFromResource(img1, R.drawable.ic_connect_fail)) : (connectStateDrawable));
        }
        else {
                // Outside a device refresh the text stays null, but tvName is written only inside
                // the 0x21 batch step, so it keeps its current text.
                deviceTypeText = null;
        }
        // Example with needUpgrade true and percent -1: the upgrade button (mboundView6) shows,
        // while the version text and progress bar (mboundView5, mboundView7) hide. With
        // needUpgrade false all three are GONE.
        if ((dirtyFlags & 0x31L) != 0) {
                // read needUpgrade ? unknownPercentVisibility : View.GONE
                upgradeButtonVisibility = ((needUpgrade) ? (unknownPercentVisibility) : (android.view.View.GONE));
                // read needUpgrade ? knownPercentVisibility : View.GONE
                percentVisibility = ((needUpgrade) ? (knownPercentVisibility) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img1, img1Drawable);
            this.img1.setVisibility(img1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, firmwareVersionText);
            // The progress bar receives the percent on every device refresh, even while it is
            // hidden.
            this.mboundView7.setProgress(devicePercent);
            // The loading view is told to animate exactly when isConnect is 1, matching the
            // visibility set next.
            tech.quatabex.blackhawk.databinding.ViewBindingAdapter.setLoading(this.mboundView9, deviceIsConnectEq1);
            this.mboundView9.setVisibility(loadingVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceTypeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.view1, view1Text);
        }
        // The click callbacks are fixed objects, so they are attached only on the full-refresh
        // bit.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView10.setVisibility(lineVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setVisibility(upgradeTagVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView5.setVisibility(percentVisibility);
            this.mboundView6.setVisibility(upgradeButtonVisibility);
            this.mboundView7.setVisibility(percentVisibility);
        }
        // imageId is passed as is to the project's setSrcImage adapter for view4.
        if ((dirtyFlags & 0x24L) != 0) {
            tech.quatabex.blackhawk.databinding.ImageViewBindingAdapter.setSrcImage(this.view4, imageId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Id 1 is the row click and passes the device even when it is null. Id 2 is the upgrade
        // button and needs a non-null device, because it passes the address and type. Both read
        // the listener and device current at tap time.
        switch(sourceId) {
            case 1: {
                // listener
                tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener listener = mListener;
                // device
                tech.quatabex.blackhawk.bean.GetwellDeviceBean device = mDevice;

                if ((listener) != (null)) {
                    listener.onItemClick(view, device);
                }
                break;
            }
            case 2: {
                // listener
                tech.quatabex.blackhawk.ui.listeners.OnItemDevicePairListener listener = mListener;
                // device
                tech.quatabex.blackhawk.bean.GetwellDeviceBean device = mDevice;

                if (((listener) != (null)) && ((device) != (null))) {
                    listener.onUpgrateClick(view, device.address, device.type);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The binding was built with zero observed local fields, so no field change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

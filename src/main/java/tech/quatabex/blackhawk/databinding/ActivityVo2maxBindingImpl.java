/*
 * Connects the VO2max screen's layout views to seven variables: heart rate, max heart rate, SmO2,
 * a default text, a voice icon image, a screen listener and a progress-button listener. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies observers and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits reach. A reading of 0 or -1 is shown as the default text instead of a number. invalidateAll
 * sets the 0x80 bit, which every mask in executeBindings includes, so the next pass refreshes
 * everything and also runs the one-time web view setup.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.listeners.OnVo2MaxListener;
import tech.quatabex.blackhawk.ui.views.ProgressButton;

public class ActivityVo2maxBindingImpl extends ActivityVo2maxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and placed in slots 8 to 18 of
        // the bindings array; slots 0 to 7 hold the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 8);
        sViewsWithIds.put(R.id.gif, 9);
        sViewsWithIds.put(R.id.view_bg, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.iv_smo2, 12);
        sViewsWithIds.put(R.id.iv_hr, 13);
        sViewsWithIds.put(R.id.view_2, 14);
        sViewsWithIds.put(R.id.tv_1, 15);
        sViewsWithIds.put(R.id.lineChart, 16);
        sViewsWithIds.put(R.id.view_1, 17);
        sViewsWithIds.put(R.id.text_long_press, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private OnClickListenerImpl mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnClickVoiceAndroidViewViewOnClickListener;

    public ActivityVo2maxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, indices 0 to 18, and the private constructor casts
        // each slot to its typed field, so the count must stay one above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVo2maxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[16]
            , (tech.quatabex.blackhawk.ui.views.ProgressButton) bindings[5]
            , (tech.quatabex.blackhawk.ui.views.CycleSurfaceView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[10]
            , (tech.quatabex.blackhawk.ui.views.GWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to locate this view, so it doesn't
        // stay on the view after binding.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.progress.setTag(null);
        this.tvHr.setTag(null);
        this.tvHrMax.setTag(null);
        this.tvSmo2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every current value into the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any partial bits with the single "all" bit
                // that every mask in executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings takes and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same id each setter passes to notifyPropertyChanged and returns false
        // for an unknown id; the int casts unbox, so a null passed for an int variable throws
        // NullPointerException.
        boolean variableSet = true;
        if (17 == variableId) {
            setHr((int) variable);
        }
        else if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnVo2MaxListener) variable);
        }
        else if (54 == variableId) {
            setProgressBottonListener((ProgressButton.OnCircleOperationListener) variable);
        }
        else if (33 == variableId) {
            setDefaultSmo2((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setSmo2((int) variable);
        }
        else if (20 == variableId) {
            setHrMax((int) variable);
        }
        else if (39 == variableId) {
            setVoiceImage((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHr(int Hr) {
        // The field is written before the bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mHr = Hr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnVo2MaxListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setProgressBottonListener(@Nullable ProgressButton.OnCircleOperationListener ProgressBottonListener) {
        this.mProgressBottonListener = ProgressBottonListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setDefaultSmo2(@Nullable java.lang.String DefaultSmo2) {
        this.mDefaultSmo2 = DefaultSmo2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setSmo2(int Smo2) {
        this.mSmo2 = Smo2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setHrMax(int HrMax) {
        this.mHrMax = HrMax;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setVoiceImage(int VoiceImage) {
        this.mVoiceImage = VoiceImage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with a local field count of 0, so there are
        // no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step; a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hr = mHr;
        tech.quatabex.blackhawk.ui.listeners.OnVo2MaxListener listener = mListener;
        ProgressButton.OnCircleOperationListener progressBottonListener = mProgressBottonListener;
        java.lang.String defaultSmo2 = mDefaultSmo2;
        boolean hrIsZero = false;
        int smo2 = mSmo2;
        int hrMax = mHrMax;
        boolean smo2IsZero = false;
        boolean hrMaxIsZero = false;
        boolean hrIsUnset = false;
        boolean smo2IsUnset = false;
        boolean hrMaxIsUnset = false;
        boolean hrShowDefault = false;
        boolean smo2ShowDefault = false;
        boolean hrMaxShowDefault = false;
        java.lang.String hrText = null;
        java.lang.String hrMaxText = null;
        java.lang.String smo2Text = null;
        int voiceImage = mVoiceImage;

        // a value of 0 or -1 means no reading, so the default text is shown instead
        if ((dirtyFlags & 0x89L) != 0) {
            // Mask 0x89 covers hr (0x1), the default text (0x8) and the all bit (0x80), so the
            // heart rate text is recomputed when either the number or its fallback changes; the
            // higher bits added here exist only in the local copy and pick the branches below.
            hrIsZero = (hr) == (0);
            if ((dirtyFlags & 0x89L) != 0) {
                if (hrIsZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        OnClickListenerImpl listenerOnGotoDevicePairClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnClickVoiceAndroidViewViewOnClickListener = null;
        // Mask 0x82 is listener or all; the click wrappers are created once and reused, and when
        // listener is null both locals stay null, so the two icons lose their click handlers.
        if ((dirtyFlags & 0x82L) != 0) {

            if (listener != null) {
                // read listener::onGotoDevicePairClick
                if (mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener == null) {
                    mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerOnGotoDevicePairClickAndroidViewViewOnClickListener = mListenerOnGotoDevicePairClickAndroidViewViewOnClickListener.setValue(listener);
                // read listener::onClickVoice
                if (mListenerOnClickVoiceAndroidViewViewOnClickListener == null) {
                    mListenerOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                listenerOnClickVoiceAndroidViewViewOnClickListener = mListenerOnClickVoiceAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        // Mask 0x98 is smo2 (0x10), default text (0x8) or all.
        if ((dirtyFlags & 0x98L) != 0) {
            smo2IsZero = (smo2) == (0);
            if ((dirtyFlags & 0x98L) != 0) {
                if (smo2IsZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0xa8 is hrMax (0x20), default text (0x8) or all.
        if ((dirtyFlags & 0xa8L) != 0) {
            hrMaxIsZero = (hrMax) == (0);
            if ((dirtyFlags & 0xa8L) != 0) {
                if (hrMaxIsZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // The -1 test runs only when hr is nonzero (bit 0x400), since a zero already
                // decides that the default is shown.
                hrIsUnset = (hr) == (-1);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                smo2IsUnset = (smo2) == (-1);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                hrMaxIsUnset = (hrMax) == (-1);
        }
        if ((dirtyFlags & 0x98L) != 0) {

                // For example, smo2 = -1 gives not-zero (0x100), unset true, so 0x8000 is set and
                // tvSmo2 later gets defaultSmo2; smo2 = 72 gives 0x4000 and the text "72".
                smo2ShowDefault = smo2IsZero || smo2IsUnset;
                if ((dirtyFlags & 0x98L) != 0) {
                    if (smo2ShowDefault) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                hrShowDefault = hrIsZero || hrIsUnset;
                if ((dirtyFlags & 0x89L) != 0) {
                    if (hrShowDefault) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                hrMaxShowDefault = hrMaxIsZero || hrMaxIsUnset;
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (hrMaxShowDefault) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // The number is formatted only when no default is used; otherwise hrText stays null until
        // the default replaces it below.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read String.valueOf(hr)
                hrText = String.valueOf(hr);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // read String.valueOf(hrMax)
                hrMaxText = String.valueOf(hrMax);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read String.valueOf(smo2)
                smo2Text = String.valueOf(smo2);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                // The max heart rate falls back to defaultSmo2, the same text used for the other
                // two readings.
                if (hrMaxShowDefault) {
                        // read defaultSmo2
                        hrMaxText = defaultSmo2;
                }
        }
        if ((dirtyFlags & 0x98L) != 0) {

                if (smo2ShowDefault) {
                        // read defaultSmo2
                        smo2Text = defaultSmo2;
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                if (hrShowDefault) {
                        // read defaultSmo2
                        hrText = defaultSmo2;
                }
        }
        // Mask 0xc0 is voiceImage (0x40) or all.
        if ((dirtyFlags & 0xc0L) != 0) {

                ImageViewBindingAdapter.setSrcImage(this.mboundView6, voiceImage);
        }

        if ((dirtyFlags & 0x82L) != 0) {

                this.mboundView6.setOnClickListener(listenerOnClickVoiceAndroidViewViewOnClickListener);
                this.mboundView7.setOnClickListener(listenerOnGotoDevicePairClickAndroidViewViewOnClickListener);
        }
        // Mask 0x84 is the progress-button listener (0x4) or all.
        if ((dirtyFlags & 0x84L) != 0) {

                ViewBindingAdapter.setListener(this.progress, progressBottonListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                TextViewBindingAdapter.setText(this.tvHr, hrText);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                TextViewBindingAdapter.setText(this.tvHrMax, hrMaxText);
        }
        if ((dirtyFlags & 0x98L) != 0) {

                TextViewBindingAdapter.setText(this.tvSmo2, smo2Text);
        }
        // Only the all bit reaches this, so the web view is configured on the first pass after
        // construction and again only after another invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

                ViewBindingAdapter.setJavaScriptEnabled(this.webView, true);
                ViewBindingAdapter.setBackgroundTransparent(this.webView, true);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnVo2MaxListener value;
        /**
         * Returns this for a non-null listener and null otherwise, so the result can go straight
         * to setOnClickListener; onClick assumes value is non-null, which holds because a wrapper
         * with a null value is never attached.
         */
        public OnClickListenerImpl setValue(OnVo2MaxListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGotoDevicePairClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to onClickVoice; it is attached to
     * the voice icon, mboundView6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OnVo2MaxListener value;
        public OnClickListenerImpl1 setValue(OnVo2MaxListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVoice(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

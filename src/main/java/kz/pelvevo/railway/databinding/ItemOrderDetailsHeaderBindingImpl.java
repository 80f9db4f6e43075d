/*
 * Fills the order details header from a booking: title and message through helper methods given
 * the booking, and the timer from its leftTime. mDirtyFlags uses 0x1 for a new or wholly changed
 * booking, 0x2 for a leftTime change and 0x4 for a full refresh. executeBindings takes and clears
 * these bits and redraws only the views each bit affects. The booking is observed in slot 0, so
 * its change events arrive through onFieldChange.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public class ItemOrderDetailsHeaderBindingImpl extends ItemOrderDetailsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Badge is found by id into slot 4; root, title, message and timer take slots 0 to 3.
        sViewsWithIds.put(R.id.badge, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.timer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and requests a rebind, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "booking" variable
        if (1 == variableId) {
            setBooking((kz.pelvevo.railway.order.model.Booking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBooking(@Nullable kz.pelvevo.railway.order.model.Booking Booking) {
        // Registering before storing moves observation to the new booking, so its change events
        // set bits through onChangeBooking; a null booking drops the observation.
        updateRegistration(0, Booking);
        this.mBooking = Booking;
        synchronized(this) {
            // Bit 0x1 falls in both masks of executeBindings, so a new booking redraws all three
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooking((kz.pelvevo.railway.order.model.Booking) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooking(kz.pelvevo.railway.order.model.Booking Booking, int fieldId) {
        // 0 stands for a change of the whole object, 2 for a change of leftTime
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so they trigger no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.pelvevo.railway.order.model.Booking booking = mBooking;
        java.lang.String bookingLeftTime = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (booking != null) {
                    // read booking.leftTime
                    bookingLeftTime = booking.getLeftTime();
                }
        }
        // Title and message need bit 0x1 or 0x4. A leftTime tick sets only 0x2, so flags of 0x2
        // skip this block and only the timer text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            kz.pelvevo.railway.utils.BindingUtilsKt.setBookingMessage(this.message, booking);
            kz.pelvevo.railway.utils.BindingUtilsKt.setBookingStatus(this.title, booking);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null booking or null leftTime gives the timer null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timer, bookingLeftTime);
        }
    }
}

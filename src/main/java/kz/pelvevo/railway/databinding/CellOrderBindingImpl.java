/*
 * Binds one order, together with the time left on its first booking, into the order cell's views.
 * setOrder stores the order, sets dirty bit 0x2 and requests a rebind. onFieldChange sets bit 0x1
 * or 0x4 when the observed first booking reports a change. executeBindings reads and clears the
 * bits, then refreshes only the views those bits cover. The first booking is registered again on
 * each pass under mask 0xf, so replacing the order moves the listener to the new booking.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.order.model.Booking;
import kz.pelvevo.railway.order.model.OrderResponse;
import kz.pelvevo.railway.utils.BindingUtilsKt;

public class CellOrderBindingImpl extends CellOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the badge is mapped by id here; the other TextViews fill slots 1 to 5 without an
        // entry in this table. Slot 6 is the highest, which gives the array size of 7.
        sViewsWithIds.put(R.id.badge, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CellOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable, the first booking, is tracked
        // under local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.issuedDayText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.status.setTag(null);
        this.timer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation. Both masks tested in executeBindings, 0xa and
                // 0xf, include 0x8, so an invalidation refreshes every view.
                mDirtyFlags = 0x8L;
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
        // 3 is the binding id of the "order" variable
        if (3 == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            setOrder((OrderResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderResponse Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 marks a new order. notifyPropertyChanged informs observers of this binding,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the first booking registered in executeBindings. Other ids
                // return false, so they do not cause a rebind.
                return onChangeOrderBookingsGetInt0((Booking) object, fieldId);
        }
        return false;
    }
    /**
     * Both bits fall only under mask 0xf, so a booking change updates the timer text but none of
     * the views guarded by 0xa.
     */
    private boolean onChangeOrderBookingsGetInt0(Booking OrderBookingsGetInt0, int fieldId) {
        // 0 means all properties changed, 2 is the "leftTime" property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderStatus = null;
        String orderOrderId = null;
        String orderLeftTime = null;
        boolean orderStatusEqualsOrderStatusISSUED = false;
        boolean orderStatusEqualsOrderStatusBOOKED = false;
        boolean orderStatusEqualsOrderStatusREFUNDEDFULLY = false;
        boolean orderStatusNotIssued = false;
        boolean orderStatusNotBooked = false;
        int titleTextColor = 0;
        int messageTextColor = 0;
        String orderOrderIdAndroidStringOrderWithNumber = null;
        List<Booking> orderBookings = null;
        Booking orderBookingsGetInt0 = null;
        // Reads the field once so the whole pass works with a single order, even if setOrder runs
        // at the same time.
        OrderResponse order = mOrder;

        // Mask 0xf covers invalidation, a new order and both booking changes. Mask 0xa covers only
        // invalidation and a new order, so the status, colours and title are worked out again only
        // in those cases.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (order != null) {
                    orderOrderId = order.getOrderId();
                    orderStatus = order.getOrderStatus();
                }

                // With a null order, orderOrderId stays null and the title is still formatted from
                // the string resource with a null argument.
                orderOrderIdAndroidStringOrderWithNumber = this.title.getResources().getString(R.string.order_with_number, orderOrderId);

                if (orderStatus != null) {
                    orderStatusEqualsOrderStatusISSUED = orderStatus.equals("ISSUED");
                    orderStatusEqualsOrderStatusREFUNDEDFULLY = orderStatus.equals("REFUNDED_FULLY");
                    orderStatusEqualsOrderStatusBOOKED = orderStatus.equals("BOOKED");
                }

                // These bits record which colour branch was taken, and they change only the local
                // copy. mDirtyFlags is left untouched.
                if (orderStatusEqualsOrderStatusREFUNDEDFULLY) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                // Example: status BOOKED makes orderStatusNotIssued true and orderStatusNotBooked
                // false, so hidden receives true for the issue date and false for the timer. A
                // null status leaves all three equals results false, so both helpers receive true.
                orderStatusNotIssued = !orderStatusEqualsOrderStatusISSUED;

                // refunded orders are shown greyed out
                titleTextColor = orderStatusEqualsOrderStatusREFUNDEDFULLY ? getColorFromResource(title, R.color.grey_b9) : getColorFromResource(title, R.color.text_dark_color);
                messageTextColor = orderStatusEqualsOrderStatusREFUNDEDFULLY ? getColorFromResource(message, R.color.grey_b9) : getColorFromResource(message, R.color.text_dark_color);

                orderStatusNotBooked = !orderStatusEqualsOrderStatusBOOKED;
            }

            if (order != null) {
                orderBookings = order.getBookings();
            }

            // A null or empty bookings list leaves the first booking null.
            if (orderBookings != null && !orderBookings.isEmpty()) {
                orderBookingsGetInt0 = orderBookings.get(0);
            }
            // When there is no first booking, null is registered, which drops any listener on a
            // booking from an earlier order.
            this.updateRegistration(0, orderBookingsGetInt0);

            if (orderBookingsGetInt0 != null) {
                orderLeftTime = orderBookingsGetInt0.getLeftTime();
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // These helpers take the whole order, so they run only under mask 0xa and not when
            // only the booking changed.
            BindingUtilsKt.formatDate(this.issuedDayText, order);
            BindingUtilsKt.hidden(this.issuedDayText, orderStatusNotIssued);
            BindingUtilsKt.setBookingStatus(this.mboundView0, order);
            this.message.setTextColor(messageTextColor);
            BindingUtilsKt.setOrders(this.message, order);
            BindingUtilsKt.defineOrderStatus(this.status, order);
            BindingUtilsKt.hidden(this.timer, orderStatusNotBooked);
            TextViewBindingAdapter.setText(this.title, orderOrderIdAndroidStringOrderWithNumber);
            this.title.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The timer text is set on every dirty pass, including passes caused only by a booking
            // change. With no first booking it is set to null.
            TextViewBindingAdapter.setText(this.timer, orderLeftTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

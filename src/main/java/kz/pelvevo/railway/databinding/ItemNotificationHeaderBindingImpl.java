/*
 * Fills the notification header from an order: the title is a formatted string with the order id,
 * the message comes from a helper given the whole order, and the date is the first booking's
 * expiry text. mDirtyFlags uses 0x1 for a change of the first booking, 0x2 for a new order and 0x4
 * for a full refresh. Setters and change callbacks set bits and request a rebind. executeBindings
 * then takes and clears the bits and redraws only the views they affect.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public class ItemNotificationHeaderBindingImpl extends ItemNotificationHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Badge has no binding expression, so it is found by id and placed in slot 4; root, title,
        // date and message fill slots 0 to 3.
        sViewsWithIds.put(R.id.badge, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views, one per slot read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 falls in both the 0x7 and 0x6 masks, so
                // the next pass redraws all three texts.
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
        // 3 is the id of the "order" variable
        if (3 == variableId) {
            setOrder((kz.pelvevo.railway.order.model.OrderResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable kz.pelvevo.railway.order.model.OrderResponse Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Only bit 0x2 is set, and the order itself is not observed. Changes inside the order
            // reach the views only through a new setOrder call, except those the first booking
            // reports.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderBookingsGetInt0((kz.pelvevo.railway.order.model.Booking) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderBookingsGetInt0(kz.pelvevo.railway.order.model.Booking OrderBookingsValue, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone later redraws only the date, not title or message.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a change flagged during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kz.pelvevo.railway.order.model.OrderResponse order = mOrder;
        java.lang.String androidStringOrderWithNumberTitleResourcesGetStringR_string_order_with_numberOrderOrderId = null;
        kz.pelvevo.railway.order.model.Booking orderBookings0 = null;
        java.lang.String orderBookings0ExpiresAtString = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (order != null) {
                    // read order.orderId
                    androidStringOrderWithNumberTitleResourcesGetStringR_string_order_with_numberOrderOrderId = order.getOrderId();
                }
            // The id is formatted into the title only for a new order or a full refresh; with 0x1
            // alone the raw id is read but never shown.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read title.getResources().getString(R.string.order_with_number, order.orderId)
                    androidStringOrderWithNumberTitleResourcesGetStringR_string_order_with_numberOrderOrderId = title.getResources().getString(R.string.order_with_number, androidStringOrderWithNumberTitleResourcesGetStringR_string_order_with_numberOrderOrderId);
            }


                // read order.bookings
                java.util.List<kz.pelvevo.railway.order.model.Booking> orderBookings = null;
                if (order != null) {
                    // read order.bookings
                    orderBookings = order.getBookings();
                }


                // An empty or null list leaves orderBookings0 null, so the date gets null text.
                if (orderBookings != null && !orderBookings.isEmpty()) {
                    // read order.bookings[0]
                    orderBookings0 = orderBookings.get(0);
                }
            // Registers the current first booking in slot 0, replacing the booking watched before;
            // null drops the observation.
            updateRegistration(0, orderBookings0);


                if (orderBookings0 != null) {
                    // read order.bookings[0].expiresAtString
                    orderBookings0ExpiresAtString = orderBookings0.getExpiresAtString();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, orderBookings0ExpiresAtString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Message and title change only under 0x6. For example, flags 0x1 from a booking event
            // skip this block and update just the date.
            kz.pelvevo.railway.utils.BindingUtilsKt.setOrders(this.message, order);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, androidStringOrderWithNumberTitleResourcesGetStringR_string_order_with_numberOrderOrderId);
        }
    }
}

/*
 * Abstract data binding for the order cell layout. It holds six TextViews and the bindable order
 * model, and the subclass that implements setOrder writes the order into those views. Every static
 * inflate and bind overload ends in a ViewDataBinding helper with the cell_order layout id. The
 * overloads without a component use the default DataBindingComponent, and those that take a
 * component are deprecated.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.order.model.OrderResponse;

@SuppressWarnings("unchecked")
public abstract class CellOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView issuedDayText;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView title;

    /**
     * Backing field for the order variable. The subclass's setOrder assigns it, and getOrder
     * returns whatever was last stored here, which may be null.
     */
    @Bindable
    public OrderResponse mOrder;

    /**
     * _localFieldCount is the number of observable objects the subclass watches. The
     * implementation passes 1, for the order's first booking.
     */
    public CellOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView badge, TextView issuedDayText, TextView message, TextView status,
        TextView timer, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.issuedDayText = issuedDayText;
        this.message = message;
        this.status = status;
        this.timer = timer;
        this.title = title;
    }

    public abstract void setOrder(@Nullable OrderResponse order);

    @Nullable
    public OrderResponse getOrder() {
        return mOrder;
    }

    @NonNull
    public static CellOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component on each call and forwards it, so the result is the same as
        // calling the component overload directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates cell_order into root, attaching only when attachToRoot is true, and casts the
        // binding created for that layout to this type.
        return ViewDataBinding.<CellOrderBinding>inflateInternal(inflater, R.layout.cell_order, root, attachToRoot, component);
    }

    @NonNull
    public static CellOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add getRoot to a container.
        return ViewDataBinding.<CellOrderBinding>inflateInternal(inflater, R.layout.cell_order, null, false, component);
    }

    @NonNull
    public static CellOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated cell_order view instead of inflating a new one.
        return (CellOrderBinding)bind(component, view, R.layout.cell_order);
    }
}

/*
 * Concrete binding for the order detail container, whose ConstraintLayout root holds two
 * OrderDetailsView children, an arrow image and a title. The constructor collects the views into a
 * five-slot array keyed by their ids and hands the four children to the abstract base. There are
 * no variables or observed fields, so the dirty flag only records whether executeBindings has run
 * since the last invalidation.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.pelvevo.railway.R;

public class LayoutOrderDetailContainerBindingImpl extends LayoutOrderDetailContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the indices the private constructor reads. orderDetailTo sits in
        // slot 1 and is passed as the base's last view argument; orderDetailFrom sits in slot 2
        // and is passed second.
        sViewsWithIds.put(R.id.orderDetailTo, 1);
        sViewsWithIds.put(R.id.orderDetailFrom, 2);
        sViewsWithIds.put(R.id.arrowImg, 3);
        sViewsWithIds.put(R.id.orderDetailTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bits set until the first bindings are executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutOrderDetailContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id-mapped children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (kz.pelvevo.railway.trip.payment.view.OrderDetailsView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (kz.pelvevo.railway.trip.payment.view.OrderDetailsView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

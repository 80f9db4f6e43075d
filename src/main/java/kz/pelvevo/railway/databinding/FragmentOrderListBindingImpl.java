/*
 * Data binding for the order list layout. mapBindings fills nine slots, with the root at 0 and
 * eight id-mapped views at 1–8, which the constructor passes to the superclass as typed fields.
 * The viewModel arrives through setVariable or setViewModel, which stores it, sets bit 0x1 and
 * requests a rebind. executeBindings then clears every bit without touching a view.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.order.viewModel.OrderViewModel;
import kz.pelvevo.railway.views.SegmentedControlWidgetNew;

/** fragment_order_list: every view is found by its id; the viewModel variable is held, no view is bound to it. */
public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; for example, activeOrPastTabs is
        // slot 1, which is cast to SegmentedControlWidgetNew.
        sViewsWithIds.put(R.id.activeOrPastTabs, 1);
        sViewsWithIds.put(R.id.inactiveOrdersList, 2);
        sViewsWithIds.put(R.id.noContentNewLayout, 3);
        sViewsWithIds.put(R.id.noContentSubtitle, 4);
        sViewsWithIds.put(R.id.noContentTitle, 5);
        sViewsWithIds.put(R.id.orderList, 6);
        sViewsWithIds.put(R.id.startSearchButton, 7);
        sViewsWithIds.put(R.id.swipe, 8);
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x2 before any
     * outside call can read the field.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (SegmentedControlWidgetNew) bindings[1], (RecyclerView) bindings[2],
                (ConstraintLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (RecyclerView) bindings[6],
                (Button) bindings[7], (SwipeRefreshLayout) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit, kept apart from 0x1, which setViewModel sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that every writer of the flags holds.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the binding id of the "viewModel" variable
        if (4 == variableId) {
            // null is accepted; a non-null value of another type fails on this cast.
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Bindings are observable, so callbacks registered on this binding hear that property 4
        // changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several sets in a row lead to a
        // single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits; the stored viewModel stays in place.
            mDirtyFlags = 0;
        }
    }
}

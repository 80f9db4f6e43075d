/*
 * Concrete binding for the transfer trains card. Its constructor maps the inflated tree into a
 * seven-slot array, hands slots one to six to the parent as typed fields, and keeps slot zero, the
 * card root, for itself. The layout binds no variables, so the dirty-flag bookkeeping only records
 * that a rebind was requested, and executeBindings simply clears it.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kz.pelvevo.railway.R;

public class ViewTransferTrainsBindingImpl extends ViewTransferTrainsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its array slot. For example, totalDuration lands in slot 1, which
        // the constructor passes on as the totalDuration argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totalDuration, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.firstPart, 3);
        sViewsWithIds.put(R.id.transferPointInfo, 4);
        sViewsWithIds.put(R.id.secondPart, 5);
        sViewsWithIds.put(R.id.ticketsBtn, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewTransferTrainsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: the root at index 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTransferTrainsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (kz.pelvevo.railway.trip.trains.transfers.TransferTrainsPartView) bindings[3]
            , (kz.pelvevo.railway.trip.trains.transfers.TransferTrainsPartView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then tags the root with this binding
        // so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit marks the whole layout. It stays set until executeBindings
                // runs, so hasPendingBindings returns true in between. Reads and writes of the
                // flags happen under the binding's own lock.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

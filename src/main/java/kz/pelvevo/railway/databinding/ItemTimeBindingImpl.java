/*
 * Concrete binding for item_time that maps the layout's views into numbered slots and passes the
 * four check boxes to the parent constructor. The layout declares no variables or observable
 * fields, so the rebind cycle only raises and clears a dirty flag without touching any view.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public class ItemTimeBindingImpl extends ItemTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array filled by mapBindings; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.morning, 1);
        sViewsWithIds.put(R.id.afternoon, 2);
        sViewsWithIds.put(R.id.evening, 3);
        sViewsWithIds.put(R.id.night, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four check boxes registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, afternoon, evening, morning, night, so
        // they read slots 2, 3, 1 and 4 rather than ascending order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value makes hasPendingBindings report
                // true until executeBindings clears it.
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1; all
     * reads and writes lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Data binding for the new-filter layout. mapBindings fills 24 slots: the root LinearLayout at 0,
 * the two included item_time bindings at 1 and 2, twenty id-mapped views at 3–22, and the
 * includes' container at 23. The constructor passes these slots to the superclass in the
 * superclass's own order rather than slot order. Because the child bindings are contained,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children so they stay in step with this binding.
 */
package kz.pelvevo.railway.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of fragment_new_filter with no bound variables; its two item_time includes (departure, then arrival times) are
 * bindings of their own, held by the scrolled box list (binding_23).
 */
public class FragmentNewFilterBindingImpl extends FragmentNewFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The first item_time goes to slot 1 and the second to slot 2; both sit inside the view in
        // slot 23.
        sIncludes.setIncludes(23,
            new String[] {"item_time", "item_time"},
            new int[] {1, 2},
            new int[] {kz.pelvevo.railway.R.layout.item_time, kz.pelvevo.railway.R.layout.item_time});
        // Slot numbers must match the casts in the private constructor; for example, applyFilter
        // is slot 22, which is cast to Button and passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kz.pelvevo.railway.R.id.close, 3);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.header, 4);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.arrivalTitle, 5);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.departureTitle, 6);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.wagonTypeTitle, 7);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.cheapPriceFilter, 8);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.common, 9);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.coupe, 10);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.expensivePriceFilter, 11);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.lowPriceFilter, 12);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.lower_places, 13);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.lux, 14);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.mediumPriceFilter, 15);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.nestedScrollView, 16);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.platzkartSeat, 17);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.seatPlace, 18);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.softSeats, 19);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.talgo, 20);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.textView21, 21);
        sViewsWithIds.put(kz.pelvevo.railway.R.id.applyFilter, 22);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indexes 0 through 23, including the include container in slot 23, which
        // no field receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentNewFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not slot order: slot 22 comes first, then slot 2, then slot 5,
        // and so on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[22]
            , (kz.pelvevo.railway.databinding.ItemTimeBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (kz.pelvevo.railway.databinding.ItemTimeBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marking the includes as contained makes their rebind requests go through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.arrivalTimeLayout);
        setContainedBinding(this.departureTimeLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks the whole layout; nothing here sets any other bit, since onFieldChange
            // always returns false.
            mDirtyFlags = 0x4L;
        }
        // Both children are dirtied too, so one full rebind also refreshes the time rows.
        arrivalTimeLayout.invalidateAll();
        departureTimeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean; it is then pending if either child still has
        // work.
        return arrivalTimeLayout.hasPendingBindings() || departureTimeLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and nothing is stored, since the layout declares no variables
        // of its own.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so anything they observe follows this screen's
        // lifecycle.
        arrivalTimeLayout.setLifecycleOwner(lifecycleOwner);
        departureTimeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children's bindings run inside this pass, arrival before departure.
        executeBindingsOn(arrivalTimeLayout);
        executeBindingsOn(departureTimeLayout);
    }

    /**
     * All bits are set here, but the constructor's invalidateAll replaces them with 0x4 before any
     * outside code can read the field.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

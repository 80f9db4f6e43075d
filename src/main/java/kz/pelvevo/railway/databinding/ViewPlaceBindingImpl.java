/*
 * Concrete binding for view_place that maps the layout's views into slots and keeps a dirty-flag
 * word, but binds no expressions. The public constructor runs mapBindings to fill a three-slot
 * array, then the private one hands the slots to the superclass and schedules a first rebind.
 * executeBindings later only clears the flags.
 */
package kz.pelvevo.railway.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kz.pelvevo.railway.R;

public class ViewPlaceBindingImpl extends ViewPlaceBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot 0 is the root, 1 is placeNumber and 2 is genderText, which is why the constructor
		// passes bindings[2] before bindings[1] to match the superclass parameter order.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.placeNumber, 1);
		sViewsWithIds.put(R.id.genderText, 2);
	}
	// views
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	/**
	 * Starts with every bit set; invalidateAll in the constructor narrows it to bit 0.
	 */
	private long mDirtyFlags = -1L;

	public ViewPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ViewPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		// Clears the root's tag, after which setRootTag stores this binding on the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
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
		// Only resets the flags, since there are no expressions to apply; afterwards
		// hasPendingBindings returns false until the next invalidateAll.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}

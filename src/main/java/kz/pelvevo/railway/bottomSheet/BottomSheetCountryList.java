/*
 * Shows a bottom-sheet dialog listing the sorted keys of either the country map or the phone-code
 * map. A search box narrows the list by prefix. When a row is picked, the same map is looked up
 * for that key's code, the listener is called, and the sheet is hidden. The hidden-state callback
 * then closes the keyboard and dismisses the fragment. mAllKeysArrayList, mFiltArrayList and
 * isFiltered are shared between filtering and clicks, so a click position always refers to the
 * list that is shown.
 */
package kz.pelvevo.railway.bottomSheet;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kz.pelvevo.railway.Constants;
import kz.pelvevo.railway.R;
import kz.pelvevo.railway.booking.adapter.CountryAdapter;

public class BottomSheetCountryList extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {


    private OnCountrySelectedListener onCountrySelectedListener;
    private CountryAdapter countryAdapter;
    private SearchView countrySearch;
    private BottomSheetListView countryList;
    private ArrayList<String> mAllKeysArrayList;
    private ArrayList<String> mFiltArrayList;
    private boolean isFiltered;
    private InputMethodManager imm;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Read from the "type" argument. 0 selects Constants.mCountries and any other value selects
     * Constants.mPhoneCodes; with no arguments it stays 0.
     */
    private int type;

    /**
     * Reached both by a user swipe and by the hide request after a selection. Either way the
     * keyboard is closed before dismissing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    imm.hideSoftInputFromWindow(countrySearch.getWindowToken(), 0);
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };



    /**
     * Every field used by clicks and queries is set here, so this must run before any list or
     * search event arrives.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.view_bottom_sheet_countries, null);

        Iterator<String> iterator;
        if (getArguments() != null)
            type = getArguments().getInt("type");

        if (type == 0)
            iterator = Constants.mCountries.keySet().iterator();
        else
            iterator = Constants.mPhoneCodes.keySet().iterator();

        mAllKeysArrayList = new ArrayList<>();

        while (iterator.hasNext()) {
            String key = iterator.next();
            mAllKeysArrayList.add(key);
        }

        // Sorting makes the list alphabetical and fixes the order that click positions index.
        Collections.sort(mAllKeysArrayList);
        SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);

        countrySearch = (SearchView)contentView.findViewById(R.id.search_view);
        countrySearch.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        countrySearch.setOnQueryTextListener(this);
        countrySearch.setSubmitButtonEnabled(false);


        countryList = (BottomSheetListView)contentView.findViewById(R.id.lView);
        countryAdapter = new CountryAdapter(getActivity(), mAllKeysArrayList);
        countryList.setAdapter(countryAdapter);

        isFiltered = false;
        countryList.setOnItemClickListener(this);


        imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open for the search box; the hidden-state callback closes it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        dialog.setContentView(contentView);
        // This must follow setContentView, because before that the content view has no parent. The
        // parent's layout params carry the sheet's behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With collapse skipped, a downward swipe from expanded goes straight to hidden, which
            // dismisses.
            bottomSheetBehavior.setSkipCollapsed(true);

            // The listener removes itself, so it runs once. It sets the peek height to the
            // content's measured height, making the collapsed sheet show all the content.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = contentView.getMeasuredHeight();
                    bottomSheetBehavior.setPeekHeight(height);

                }
            });

            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String countryString;
        String countryCode;
        // isFiltered selects the list the adapter was last built from. With filtered
        // ["Kazakhstan"], position 0 gives that key and its code from the chosen map.
        if (isFiltered) {
            countryString = mFiltArrayList.get(position);
            if (type == 0)
                countryCode = Constants.mCountries.get(mFiltArrayList.get(position));
            else
                countryCode = Constants.mPhoneCodes.get(mFiltArrayList.get(position));
        } else {
            countryString = mAllKeysArrayList.get(position);
            if (type == 0)
                countryCode = Constants.mCountries.get(mAllKeysArrayList.get(position));
            else
                countryCode = Constants.mPhoneCodes.get(mAllKeysArrayList.get(position));
        }

        // The listener must be set before any row is tapped, or this call throws
        // NullPointerException; a key with no code is not reported.
        if (countryCode != null && countryString != null)
            onCountrySelectedListener.onCountrySelected(countryString, countryCode);

        // Hiding triggers the callback, which dismisses the fragment.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


    }

    public void setOnCountrySelectedListener(OnCountrySelectedListener onCountrySelectedListener) {
        this.onCountrySelectedListener = onCountrySelectedListener;
    }


    /**
     * Returning false leaves submit to the SearchView's default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * A fresh filtered list is built on every change, so earlier results are never reused.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        mFiltArrayList = new ArrayList<>();

        if(newText.length() > 0)
        {
            for(int i = 0 ; i < mAllKeysArrayList.size() ; i++)
            {
                // Keys are matched case-sensitively with startsWith, so the query gets a capital
                // first letter and lowercase after it. For example, "kAZ" becomes "Kaz" and
                // matches "Kazakhstan".
                String myArg = newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase();

                if(mAllKeysArrayList.get(i).startsWith(myArg))
                    mFiltArrayList.add(mAllKeysArrayList.get(i));



            }

                isFiltered = true;

        }
        else
        {
            // An empty query clears the filter, so clicks index the full list again.
            isFiltered = false;
        }

        // An empty query shows the full list again
        countryAdapter = new CountryAdapter(getActivity(), isFiltered ? mFiltArrayList : mAllKeysArrayList);
        // A new adapter replaces the old one rather than updating it.
        countryList.setAdapter(countryAdapter);
        return true;
    }
}

/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout. A
 * caller either inflates the layout through one of the inflate overloads or passes an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by id and
 * builds an instance only when every one is found. All fields are final and set once in the
 * private constructor, so an instance always describes one fixed view tree.
 */
package kz.pelvevo.railway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import kz.pelvevo.railway.R;
import kz.pelvevo.railway.views.PreloaderView;

/**
 * Exposes each child as a public final field, so callers reach the views without findViewById
 * calls or casts of their own.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as DrawerLayout so callers get the concrete root type without a
     * cast.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final FrameLayout container;

    /**
     * Not found by id: bind reuses the root view itself here, so this field and getRoot() refer to
     * the same DrawerLayout object.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final PreloaderView preloaderView;

    @NonNull
    public final  Toolbar toolbar;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView appVersion, @NonNull FrameLayout container,
            @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
            @NonNull PreloaderView preloaderView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appVersion = appVersion;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.preloaderView = preloaderView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the root gets no layout params
        // from any container and is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params match it; attaching stays false
        // here and is done below by hand, so inflate returns the layout root and not the parent.
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be named in the exception.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below with id
        // still set to the failing view; the return inside the block is reached only when all five
        // child lookups succeed.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.appVersion;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // No lookup for the drawer: the root itself is cast, so a root of any other type
            // throws ClassCastException here, before the remaining lookups run.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.navView;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.preloader_view;
            PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
            if (preloaderView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, appVersion,
                    container, drawerLayout, navView, preloaderView, toolbar);
        }
        // Reached only after a break; getResourceName turns the numeric id into its full name in
        // the package:type/entry form, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

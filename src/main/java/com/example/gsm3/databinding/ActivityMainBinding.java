/*
 * Holds the root and the toolbar of activity_main. inflate builds the view tree with no parent and
 * finds the toolbar once, so callers don't search for it again.
 */
package com.example.gsm3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.gsm3.R;

/**
 * Binding of layout activity_main: the toolbar above the navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;

    private ActivityMainBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root has no parent yet; it gets its layout
        // params only when it is added to a window or container.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The layout's root must be a LinearLayout or the cast throws ClassCastException; the
        // toolbar field is null if the layout has no view with that id.
        return new ActivityMainBinding((LinearLayout) root, root.findViewById(R.id.toolbar));
    }
}

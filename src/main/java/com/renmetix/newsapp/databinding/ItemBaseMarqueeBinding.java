/*
 * Binds a marquee item layout whose RelativeLayout root contains an ImageView and a
 * SafeRecyclerView. The inflate overloads create the view tree from R.layout.item_base_marquee and
 * pass it to bind. bind looks up the icon and then the recycler by their R.id constants and keeps
 * them in public final fields. A missing view stops binding with a NullPointerException that names
 * the absent resource.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemBaseMarqueeBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView imgMarqueeSwitcherIcon;

    public final SafeRecyclerView recyclerMarqueeSwitcher;

    public ItemBaseMarqueeBinding(RelativeLayout rootView, ImageView imgMarqueeSwitcherIcon,
            SafeRecyclerView recyclerMarqueeSwitcher) {
        this.rootView = rootView;
        this.imgMarqueeSwitcherIcon = imgMarqueeSwitcherIcon;
        this.recyclerMarqueeSwitcher = recyclerMarqueeSwitcher;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBaseMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience form has no parent, so the root gets no layout params from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseMarqueeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching, when asked, happens in the next step, so
        // the returned root is the inflated layout itself.
        View root = inflater.inflate(R.layout.item_base_marquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBaseMarqueeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The icon is checked before the recycler. If both were missing, the exception would
            // name only the icon, because the first null breaks out at once.
            id = R.id.imgMarqueeSwitcherIcon;
            ImageView imgMarqueeSwitcherIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMarqueeSwitcherIcon == null) {
                break missingId;
            }

            id = R.id.recyclerMarqueeSwitcher;
            SafeRecyclerView recyclerMarqueeSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMarqueeSwitcher == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type fails here
            // with ClassCastException.
            return new ItemBaseMarqueeBinding((RelativeLayout) rootView, imgMarqueeSwitcherIcon,
                    recyclerMarqueeSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the view_pager layout with its ConstraintLayout root and the tutorImg image inside it.
 * Inflating builds the tree detached, adds it to a parent when asked and binds it. bind throws a
 * NullPointerException naming tutorImg if that image is absent.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ViewPagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found by R.id.tutorImg below the root; never null once the binding exists.
     */
    public final ImageView tutorImg;

    public ViewPagerBinding(ConstraintLayout rootView, ImageView tutorImg) {
        this.rootView = rootView;
        this.tutorImg = tutorImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pager, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is a single required child, so a failure here always reports tutorImg.
        missingId: {
            id = R.id.tutorImg;
            ImageView tutorImg = ViewBindings.findChildViewById(rootView, id);
            if (tutorImg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ViewPagerBinding((ConstraintLayout) rootView, tutorImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the toolbar_programme_content layout, a Toolbar root holding back and share images and a
 * title text. The inflate overloads create the tree detached, add it to a parent on request and
 * defer to bind. bind finds the three children in order and stores them with the cast root. A
 * missing child stops construction with a NullPointerException carrying its resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ToolbarProgrammeContentBinding implements ViewBinding {
    /**
     * The inflated root itself, cast to the appcompat Toolbar in bind.
     */
    public final Toolbar rootView;

    public final ImageView imgProgrammeContentBack;

    public final ImageView imgProgrammeContentShare;

    public final TextView tvProgrammeContentTitle;

    public ToolbarProgrammeContentBinding(Toolbar rootView,
            ImageView imgProgrammeContentBack,
            ImageView imgProgrammeContentShare,
            TextView tvProgrammeContentTitle) {
        this.rootView = rootView;
        this.imgProgrammeContentBack = imgProgrammeContentBack;
        this.imgProgrammeContentShare = imgProgrammeContentShare;
        this.tvProgrammeContentTitle = tvProgrammeContentTitle;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarProgrammeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Form of the overload below with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarProgrammeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_programme_content, parent, false);
        // Attaching after inflation keeps root as the Toolbar; with true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarProgrammeContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order is back, share, title. If the back image is missing, nothing else is looked up and
        // the message names imgProgrammeContentBack.
        missingId: {
            id = R.id.imgProgrammeContentBack;
            ImageView imgProgrammeContentBack = ViewBindings.findChildViewById(rootView, id);
            if (imgProgrammeContentBack == null) {
                break missingId;
            }

            id = R.id.imgProgrammeContentShare;
            ImageView imgProgrammeContentShare = ViewBindings.findChildViewById(rootView, id);
            if (imgProgrammeContentShare == null) {
                break missingId;
            }

            id = R.id.tvProgrammeContentTitle;
            TextView tvProgrammeContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgrammeContentTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a root that is not a Toolbar, after all
            // three children were found.
            return new ToolbarProgrammeContentBinding((Toolbar) rootView, imgProgrammeContentBack,
                    imgProgrammeContentShare, tvProgrammeContentTitle);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

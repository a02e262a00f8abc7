/*
 * Exposes the MaterialCardView, the ConstraintLayout and three images of the view_teach_reels
 * layout. bind looks up the five children in declaration order and builds the holder from them
 * alone. The inflate overloads inflate detached, attach on request and delegate to bind. When a
 * child is missing, the labelled block is left with its ID in id and a NullPointerException names
 * it.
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

import com.google.android.material.card.MaterialCardView;
import com.renmetix.newsapp.R;

public final class ViewTeachReelsBinding implements ViewBinding {
    public final MaterialCardView cardViewReelsTeachTrue;

    public final ConstraintLayout clTeachLiveLayout;

    public final ImageView imageView;

    public final ImageView imgReelsTeachArrow;

    public final ImageView imgReelsTeachGesture;

    /**
     * Takes the five children only; no root view is passed or stored.
     */
    public ViewTeachReelsBinding(MaterialCardView cardViewReelsTeachTrue,
            ConstraintLayout clTeachLiveLayout, ImageView imageView,
            ImageView imgReelsTeachArrow, ImageView imgReelsTeachGesture) {
        this.cardViewReelsTeachTrue = cardViewReelsTeachTrue;
        this.clTeachLiveLayout = clTeachLiveLayout;
        this.imageView = imageView;
        this.imgReelsTeachArrow = imgReelsTeachArrow;
        this.imgReelsTeachGesture = imgReelsTeachGesture;
    }

    @Override
    public View getRoot() {
        // The root view is not kept by this binding.
        return null;
    }

    @NonNull
    public static ViewTeachReelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the overload below with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeachReelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_teach_reels, parent, false);
        // Attaching happens only here, after a detached inflate; a null parent with true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTeachReelsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With the card and clTeachLiveLayout present but imageView missing, the third check
        // breaks with id equal to R.id.imageView, and the two later images are never looked up.
        missingId: {
            id = R.id.cardViewReelsTeachTrue;
            // Assignment casts the generic lookup to MaterialCardView, so a different view under
            // this ID throws ClassCastException instead of breaking out.
            MaterialCardView cardViewReelsTeachTrue = ViewBindings.findChildViewById(rootView, id);
            if (cardViewReelsTeachTrue == null) {
                break missingId;
            }

            id = R.id.clTeachLiveLayout;
            ConstraintLayout clTeachLiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (clTeachLiveLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imgReelsTeachArrow;
            ImageView imgReelsTeachArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgReelsTeachArrow == null) {
                break missingId;
            }

            id = R.id.imgReelsTeachGesture;
            ImageView imgReelsTeachGesture = ViewBindings.findChildViewById(rootView, id);
            if (imgReelsTeachGesture == null) {
                break missingId;
            }

            // No cast of the root happens here, so any root containing the five children is
            // accepted.
            return new ViewTeachReelsBinding(cardViewReelsTeachTrue, clTeachLiveLayout, imageView,
                    imgReelsTeachArrow, imgReelsTeachGesture);
        }
        // getResourceName turns the stored id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

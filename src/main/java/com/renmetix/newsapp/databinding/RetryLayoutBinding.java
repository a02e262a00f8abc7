/*
 * Gives access to the retry layout's LinearLayout root, its alert text and its refresh image. bind
 * casts the root, then looks up tv_retry_alert_TV, tvRetryRefreshIV and tvRetryRefreshTV in turn,
 * throwing a NullPointerException with the resource name at the first one missing. The inflate
 * overloads build the tree detached, attach it on request and delegate to bind.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class RetryLayoutBinding implements ViewBinding {
    public final LinearLayout llRetryRefreshRL;

    public final TextView tvRetryAlertTV;

    public final ImageView tvRetryRefreshIV;

    /**
     * Parameter order is image, root, alert text, unlike the field order.
     */
    public RetryLayoutBinding(ImageView tvRetryRefreshIV,
            LinearLayout llRetryRefreshRL, TextView tvRetryAlertTV) {
        this.llRetryRefreshRL = llRetryRefreshRL;
        this.tvRetryAlertTV = tvRetryAlertTV;
        this.tvRetryRefreshIV = tvRetryRefreshIV;
    }

    public static RetryLayoutBinding bind(View rootView) {
        // The cast runs first, so a root that is not a LinearLayout throws ClassCastException
        // before any child is checked. This root is also what getRoot returns.
        LinearLayout llRetryRefreshRL = (LinearLayout) rootView;
        // Each lookup throws on its own instead of sharing one error path, so the message always
        // names the ID just tried.
        int id = R.id.tv_retry_alert_TV;
        TextView tvRetryAlertTV = ViewBindings.findChildViewById(rootView, id);
        if (tvRetryAlertTV == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tvRetryRefreshIV;
        ImageView tvRetryRefreshIV = ViewBindings.findChildViewById(rootView, id);
        if (tvRetryRefreshIV == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tvRetryRefreshTV;
        TextView tvRetryRefreshTV = ViewBindings.findChildViewById(rootView, id);
        if (tvRetryRefreshTV == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RetryLayoutBinding(tvRetryRefreshIV, llRetryRefreshRL, tvRetryAlertTV);
    }

    @Override
    public LinearLayout getRoot() {
        return llRetryRefreshRL;
    }

    @NonNull
    public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retry_layout, parent, false);
        // Attaching by hand keeps root as the LinearLayout; true with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

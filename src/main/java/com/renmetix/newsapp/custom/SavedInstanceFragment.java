/*
 * Keeps a Bundle in a fragment with no UI that survives activity recreation, reached through one
 * fixed tag.
 */
package com.renmetix.newsapp.custom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Use
 * SavedInstanceFragment.getInstance(getSupportFragmentManager()).pushData(savedInstanceState);
 */
public class SavedInstanceFragment extends Fragment {
    private Bundle mInstanceBundle = null;

    public SavedInstanceFragment() {
        // Retention keeps this instance, and its bundle, when the host activity is recreated.
        setRetainInstance(true);
    }

    public SavedInstanceFragment pushData(Bundle data) {
        if (mInstanceBundle == null) {
            // The first bundle is kept as passed; later ones are merged in with putAll,
            // overwriting equal keys.
            mInstanceBundle = data;
        } else {
            mInstanceBundle.putAll(data);
        }
        return this;
    }

    public static final SavedInstanceFragment getInstance(FragmentManager fragmentManager) {
        SavedInstanceFragment fragment = (SavedInstanceFragment) fragmentManager.findFragmentByTag("SavedInstanceFragment");
        if (fragment == null) {
            fragment = new SavedInstanceFragment();
            // The add is allowed even after the host has saved its state.
            fragmentManager.beginTransaction().add(fragment, "SavedInstanceFragment").commitAllowingStateLoss();
        }
        return fragment;
    }
}

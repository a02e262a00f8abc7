/*
 * Binds a question-and-answer row: a ConstraintLayout root with an answers EditText and a
 * questions TextView. inflate inflates R.layout.item_event_question_text and delegates to bind.
 * bind looks up answers and then questions by R.id. A missing view stops binding with a
 * NullPointerException that names it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemEventQuestionTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EditText answers;

    public final TextView questions;

    public ItemEventQuestionTextBinding(ConstraintLayout rootView, EditText answers,
            TextView questions) {
        this.rootView = rootView;
        this.answers = answers;
        this.questions = questions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event_question_text, parent, false);
        // Inflation never attaches the root; this step does, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventQuestionTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // answers is checked first, so if both views are missing the message names answers.
            id = R.id.answers;
            EditText answers = ViewBindings.findChildViewById(rootView, id);
            if (answers == null) {
                break missingId;
            }

            id = R.id.questions;
            TextView questions = ViewBindings.findChildViewById(rootView, id);
            if (questions == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemEventQuestionTextBinding((ConstraintLayout) rootView, answers,
                    questions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

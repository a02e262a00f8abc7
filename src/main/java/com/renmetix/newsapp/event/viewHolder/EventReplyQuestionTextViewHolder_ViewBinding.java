/*
 * Assigns questions and answers on an EventReplyQuestionTextViewHolder from its row, and unbind
 * clears the holder reference and then both fields.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EventReplyQuestionTextViewHolder_ViewBinding implements Unbinder {
  private EventReplyQuestionTextViewHolder target;

  @UiThread
  public EventReplyQuestionTextViewHolder_ViewBinding(EventReplyQuestionTextViewHolder target,
      View source) {
    this.target = target;

    target.questions = Utils.findRequiredViewAsType(source, R.id.questions, "field 'questions'", TextView.class);
    // answers must be an EditText; a plain TextView with this id fails the type check.
    target.answers = Utils.findRequiredViewAsType(source, R.id.answers, "field 'answers'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReplyQuestionTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw at the check above.
    this.target = null;

    target.questions = null;
    target.answers = null;
  }
}

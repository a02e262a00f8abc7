/*
 * Bottom-anchored, full-width dialog that lists AiLabTutorialsModel entries through an
 * AiLabTutorialsAdapter in a vertical RecyclerView. The constructor runs init, which styles the
 * window, inflates the layout and binds tutorials_list, and only then attaches the adapter.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.recommendPushList.model.AiLabTutorialsModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AiLabTutorialsDialog extends Dialog {

    private Context mContext;
    private ArrayList<AiLabTutorialsModel> aiLabTutorialsModels = new ArrayList<>();
    /**
     * Filled by ButterKnife.bind in init and null before that, so initTutorialsList must run after
     * binding.
     */
    @BindView(R.id.tutorials_list)
    RecyclerView tutorials_list;

    public AiLabTutorialsDialog(Context context, ArrayList<AiLabTutorialsModel> tutorialsList) {
        super(context, R.style.AiTutorialsDialog);
        this.aiLabTutorialsModels = tutorialsList;
        this.mContext = new WeakReference<>(context).get();
        init();
    }

    private void init(){
        Window window = getWindow();
        // A ColorDrawable of color 0 is fully transparent, so the layout's own background shows
        // through.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ai_lab_tutorials);
        ButterKnife.bind(this);
        initTutorialsList();
        // Window attributes are changed after the content is set: bottom gravity, full width, a
        // height that wraps the list, and an enter and exit animation style.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
        layoutParams.windowAnimations = R.style.DialogAnimationTheme;
        window.setAttributes(layoutParams);
    }

    private void initTutorialsList(){
        tutorials_list.setLayoutManager(new LinearLayoutManager(mContext));
        tutorials_list.setAdapter(new AiLabTutorialsAdapter(mContext, aiLabTutorialsModels));
    }

}

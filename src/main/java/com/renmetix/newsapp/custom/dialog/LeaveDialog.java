/*
 * Builds an exit prompt that shows one news item picked at random from the popular list, with its
 * title and picture in a box 80% of the screen width at 16:9. Tapping the box opens that story's
 * detail screen and closes the dialog. Callers attach their own handlers to the see_more and leave
 * buttons through the two setters. The random pick must happen before init, which reads the chosen
 * item.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmetix.newsapp.custom.imageView.ProportionImageView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.homePage.Model.MostReadNewsModel;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.renmetix.newsapp.newsdetail.NewsDetailActivity;

import java.util.ArrayList;

public class LeaveDialog extends Dialog {
    public Button see_more;
    public Button leave;
    public ProportionImageView itemIV;
    public TextView titleTV;
    LinearLayout lldialog;
    RelativeLayout itemMainRL;
    private BaseNewsModel mBaseNewsModel;
    public LeaveDialog(Context context, MostReadNewsModel model) {
        super(context,R.style.customDialog);
        setContentView(R.layout.dialog_customize_exit);
        ButterKnife.bind(this);
        /*匯入資料*/
        mBaseNewsModel = getRandomNews(model.getPopularNews());
        init();
    }

    public void setOnCancelClickListener(View.OnClickListener listener){
            // The listener passed here is attached to see_more.
            see_more.setOnClickListener(listener);
    }

    public void setOnOkClickListener(View.OnClickListener listener){
        leave.setOnClickListener(listener);
    }

    private void init(){
        /*設定dialog大小*/
        setDialogLayoutSize();
        titleTV.setText(mBaseNewsModel.getTitle());
        SETNewsApplication.displayPic(mBaseNewsModel.getPic(), itemIV);
        itemMainRL.setOnClickListener(view -> {
            // The detail bundle carries only this story's ID and an empty list.
            IntentUtil.startIntent(NewsDetailActivity.class,
                    NewsDetailActivity.Companion.getNewsDetailBundle(mBaseNewsModel.getNewsID(), new ArrayList<>()));
            this.dismiss();
        });
    }

    private BaseNewsModel getRandomNews(ArrayList<BaseNewsModel> baseNewsList){
        // Math.random returns a value in [0, 1), so the index runs from 0 to size minus one, e.g.
        // size 5 gives 0 to 4; an empty list makes get throw.
        int random = (int) (Math.random()*baseNewsList.size());
        return baseNewsList.get(random);
    }
    /***
     *  設定Dialog圖片區寬度為手機螢幕寬的0.8
     *     高度依16:9比例
     * */
    private void setDialogLayoutSize() {
        PhoneSizeUtil phoneSizeUtil = PhoneSizeUtil.getInstance(this.getContext());

        ViewGroup.LayoutParams lp = itemMainRL.getLayoutParams();

        // Division runs before multiplication, e.g. 1080 px gives 216 * 4 = 864 wide and 864 * 9 /
        // 16 = 486 high.
        lp.width = (phoneSizeUtil.getPhoneWidth() / 5) * 4;
        lp.height = (lp.width * 9) / 16;
    }

}

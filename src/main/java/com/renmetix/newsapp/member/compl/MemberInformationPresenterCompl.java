/*
 * Creates a holder for a context, a member-information view and the shared API connection helper.
 * It is built only through newInstance, since the constructor is private.
 */
package com.renmetix.newsapp.member.compl;

import android.content.Context;

import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.member.MemberView;

import java.lang.ref.WeakReference;

public class MemberInformationPresenterCompl {
    private Context mContext;
    private MemberView.MemberInfo mMemberInfo;
    private ApiConnectUtil mApiConnectUtil;


    public static MemberInformationPresenterCompl newInstance(Context context, MemberView.MemberInfo memberInfo) {
        return new MemberInformationPresenterCompl(context, memberInfo);
    }

    private MemberInformationPresenterCompl(Context context, MemberView.MemberInfo memberInfo) {
        WeakReference<Context> contxtRef = new WeakReference<>(context);
        this.mContext = contxtRef.get();
        this.mMemberInfo = memberInfo;
        // The shared connection helper comes from getInstance with this context, the same way the
        // other presenters get it.
        mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
    }



}

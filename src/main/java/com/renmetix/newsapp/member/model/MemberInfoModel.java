/*
 * Holds a member's profile from a response whose fields sit in a nested GetObject. parse maps that
 * object, normalises the birth date, builds a Facebook picture URL for "fb" logins, then copies
 * result and msg from the top level. When any step throws, the whole response is parsed again as
 * flat fields. An exception from that second parse is not caught inside parse and reaches the
 * caller.
 */
package com.renmetix.newsapp.member.model;

import android.text.TextUtils;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseMemberResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 會員基本資訊
 */
public class MemberInfoModel extends BaseMemberResponse {
    /**
     * String fields default to empty rather than null, so readers such as the date check in parse
     * see "" when a field is not set.
     */
    private String LoginName = "", Password = "", Email = "", UserName = "", DateOfBirth = "", CellPhone = "", Gender = "";
    /**
     * -1 is the value while no Id has been set.
     */
    private int Id = -1;
    private String Address = "";
    /**
     * Defaults to true when not set.
     */
    private boolean CanChangePassword = true;
    private String LoginNameType = "";
    /**
     * Not read from GetObject; parse fills it only when LoginNameType is "fb".
     */
    private String fbPicture = "";
    private String SnapShot = ""; // 大頭貼圖片網址
    private String UserID = "";

    @Override
    public MemberInfoModel parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            MemberInfoModel memberInfoModel = new DataParser<MemberInfoModel>().parsing(jsonObject.optJSONObject("GetObject").toString(), MemberInfoModel.class);
            // Rewrites the birth date in yyyy/MM/dd, for example "2001/2/3" becomes "2001/02/03".
            // A date that cannot be parsed is kept as the server sent it.
            if (memberInfoModel != null && !TextUtils.isEmpty(memberInfoModel.getDateOfBirth())) {
                // SimpleDateFormat is lenient by default, so "2001/13/01" rolls over to
                // "2002/01/01" instead of failing. parse also reads only a leading date, so
                // "2001/02/03 10:00" comes out as "2001/02/03".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    memberInfoModel.setDateOfBirth(sdf.format(sdf.parse(memberInfoModel.getDateOfBirth())));
                } catch (ParseException ignored) {
                    // keep the date as the server sent it
                }
            }

            // If LoginNameType is null after mapping, equals throws here and control falls to the
            // flat re-parse in the catch.
            if (memberInfoModel.getLoginNameType().equals("fb")) {
                // The login name is inserted into the URL pattern from ApiUrl through
                // String.format.
                memberInfoModel.setFbPicture(String.format(ApiUrl.getFBPictureUrl(), memberInfoModel.getLoginName()));
            }

            // These two lines overwrite any result or msg the nested mapping may have set with the
            // top-level values.
            memberInfoModel.setResult(jsonObject.optBoolean("result"));
            memberInfoModel.setMsg(jsonObject.optString("msg"));
            return memberInfoModel;
        } catch (Exception e) {
            // Any exception above, such as a missing GetObject, re-parses the whole
            // response as flat fields. On that path the date is not reformatted, fbPicture is not
            // built, and msg and result are not copied explicitly.
            return new DataParser<MemberInfoModel>().parsing(json, MemberInfoModel.class);
        }
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public boolean isCanChangePassword() {
        return CanChangePassword;
    }

    public void setCanChangePassword(boolean canChangePassword) {
        CanChangePassword = canChangePassword;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLoginNameType() {
        return LoginNameType;
    }

    public void setLoginNameType(String loginNameType) {
        LoginNameType = loginNameType;
    }

    public String getFbPicture() {
        return fbPicture;
    }

    public void setFbPicture(String fbPicture) {
        this.fbPicture = fbPicture;
    }

    public String getSnapShot() {
        return SnapShot;
    }

    public void setSnapShot(String snapShot) {
        SnapShot = snapShot;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

}

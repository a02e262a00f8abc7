/*
 * String keys for member requests; Email maps to mail while EMAIL maps to Email, so the two
 * constants are distinct keys. EDIT_ entries name profile-edit fields.
 */
package com.renmetix.newsapp.member.enum_

enum class MemberColumn(val memberColumn: String) {
    Phone("phone"),
    Email("mail"),
    REGISTER_SOURCE("RegisterSource"),
    EMAIL("Email"),
    CELL_PHONE("CellPhone"),
    PASSWORD("Password"),
    PASSWORD_CONFIRM("PasswordConfirm"),
    SOCIAL_USER_INFO("SocialUserInfo"),
    LOGIN_PASSWORD("pwd"),
    REFRESH_TOKEN("refreshToken"),
    DEVICE_ID("deviceid"),

    EDIT_USER_NAME("UserName"),
    EDIT_DATE_OF_BIRTH("DateOfBirth"),
    EDIT_GENDER("Gender"),
    EDIT_ADDRESS("Address")
}

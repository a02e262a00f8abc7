/*
 * Maps named API and member-center result codes to integer status values; ALREADY_REGISTER and
 * MEMBER_ALREADY_REGISTER both carry 10, so a status number alone cannot tell them apart.
 */
package com.renmetix.newsapp.api

// <summary>api錯誤狀態</summary>
enum class ApiStatusType (val status:Int){
    SUCCESS(200),
    NOT_FOUND(404),
    TIME_OUT(408),
    SERVER_ERROR(500),
    ALREADY_REGISTER(10),
    MEMBER_REFRESH_TOKEN(403),

    // 會員中心 api
    MEMBER_ORIGIN_MESSAGE(0),
    MEMBER_ACCOUNT_ERROR(5),
    MEMBER_TIME_OUT(2),
    MEMBER_TIME_OUT1(3),
    MEMBER_TIME_OUT2(4),
    MEMBER_TIME_OUT3(6),
    MEMBER_TIME_OUT4(7),
    MEMBER_TIME_OUT5(8),
    MEMBER_NOT_REGISTER(9),
    MEMBER_ALREADY_REGISTER(10),
    MEMBER_WRONG_DATA(11),
    MEMBER_WRONG_DATA1(12),
    MEMBER_PASSWORD_NOT_VALID(13),
    MEMBER_CAN_NOT_EDIT_PASSWORD(14)
}

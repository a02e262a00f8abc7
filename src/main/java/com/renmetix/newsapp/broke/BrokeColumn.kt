/*
 * Pairs each constant with a field-name string, read through brokeColumn; the strings keep their
 * exact capitalization, such as RowID and IsDone.
 */
package com.renmetix.newsapp.broke

enum class BrokeColumn(val brokeColumn: String) {
    DISCLOSED_TYPE("DisclosedType"),
    NAME("Name"),
    TELEPHONE("Telephone"),
    COUNTRY("Country"),
    AREA("Area"),
    EMAIL("Email"),
    ROW_ID("RowID"),
    IS_DONE("IsDone"),
    SEX("Sex"),
    INTRODUCE("Introduce"),
    ATTACHMENT("Attachment"),
    Title("Title"),
    Content("Content")
}

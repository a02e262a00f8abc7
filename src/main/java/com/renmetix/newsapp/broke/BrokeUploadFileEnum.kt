/*
 * Names two upload rejection reasons, each with a fixed string code.
 */
package com.renmetix.newsapp.broke

enum class BrokeUploadFileEnum(val brokeUploadFile: String) {
    FILE_TOO_BIG("fileToBig"),
    FILE_EXTENNSION_NOT_VALID("fileExtensionNotValid")
}

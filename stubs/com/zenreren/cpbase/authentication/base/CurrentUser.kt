// Stand-in for the maker's sign-in library (com.zenreren.cpbase.authentication): CurrentUser, the
// static holder of the signed-in user. LoginOperate fills it from the stand-in's setting (see
// LoginOperate) and empties it on log-out. Java callers use the static fields and getters, Kotlin
// callers also the lower-case spellings.
package com.zenreren.cpbase.authentication.base

object CurrentUser {
    @JvmField var Token: String = ""
    @JvmField var UserID: String = ""
    @JvmField var UserName: String = ""
    /** 1 = teacher. */
    @JvmField var UserType: Int = 0
    @JvmField var SchoolID: String = ""
    @JvmField var SchoolName: String = ""
    @JvmField var GlobalGrade: String = ""
    @JvmField var StudyLevel: String = ""
    @JvmField var ProvinceID: String = ""
    @JvmField var CityID: String = ""
    @JvmField var CountyID: String = ""
    @JvmField var PhotoPath: String? = ""

    @JvmStatic fun getToken(): String = Token
    @JvmStatic fun getUserID(): String = UserID
    @JvmStatic fun getUserName(): String = UserName
    @JvmStatic fun getUserType(): Int = UserType
    @JvmStatic fun getSchoolID(): String = SchoolID
    @JvmStatic fun getSchoolName(): String = SchoolName
    @JvmStatic fun getGlobalGrade(): String = GlobalGrade
    @JvmStatic fun getStudyLevel(): String = StudyLevel
    @JvmStatic fun getCountyID(): String = CountyID
    @JvmStatic fun getPhotoPath(): String? = PhotoPath

    val userID: String @JvmName("userIDValue") get() = UserID
    val schoolID: String @JvmName("schoolIDValue") get() = SchoolID
    val globalGrade: String @JvmName("globalGradeValue") get() = GlobalGrade
}

/*
 * Builds the common request parameters, either as a JSONObject or as a mutable map, from
 * CurrentUser and the Ext globals. Each builder first sets the shared Ext.STAGE_NO from a grade:
 * K6–K9 give "B" and K10–K12 give "C". Any other grade leaves the previous STAGE_NO, so whichever
 * builder ran last decides the stage that later callers see. The first two builders use
 * GLOBAL_GRADE, while the "One" builders use GLOBAL_GRADE_STU and leave out the school and region
 * fields.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

object Constants {

    @Throws(JSONException::class)
    fun createJSONObject(): JSONObject {
        // Example: "K8" sets "B", "K11" sets "C", and "K5" or an empty grade keeps whatever stage
        // was stored before.
        if (Ext.GLOBAL_GRADE == "K6" || Ext.GLOBAL_GRADE == "K7" || Ext.GLOBAL_GRADE == "K8"|| Ext.GLOBAL_GRADE == "K9") {
            Ext.STAGE_NO = "B"
        } else if (Ext.GLOBAL_GRADE == "K10"|| Ext.GLOBAL_GRADE == "K11" || Ext.GLOBAL_GRADE == "K12") {
            Ext.STAGE_NO = "C"
        }
        // The return inside with hands back the same JSONObject after all the puts.
        with(JSONObject()) {
            put("Token", CurrentUser.getToken())
            put("UserID", CurrentUser.UserID)
            put("SchoolID", CurrentUser.SchoolID)
            put("GlobalGrade", Ext.GLOBAL_GRADE)
            put("CourseClassID", Ext.COURSE_CLASSID)
            put("StageNo", Ext.STAGE_NO)
            put("SubjectID", "C")
            put("ReplaceBlank", true)
            put("ReplaceUrl", true)
            put("IsSerial", true)
            put("IsReplace", true);
            return this

        }
    }

    /**
     * Unlike the JSON form, the map adds ProvinceID, CountyID, CityID, TID equal to UserID and
     * PlatForm 1, and it has no ReplaceBlank or ReplaceUrl.
     */
    fun createParamas(): MutableMap<String, Any> {
        if (Ext.GLOBAL_GRADE == "K6" || Ext.GLOBAL_GRADE == "K7" || Ext.GLOBAL_GRADE == "K8"|| Ext.GLOBAL_GRADE == "K9") {
            Ext.STAGE_NO = "B"
        } else if (Ext.GLOBAL_GRADE == "K10"|| Ext.GLOBAL_GRADE == "K11" || Ext.GLOBAL_GRADE == "K12") {
            Ext.STAGE_NO = "C"
        }
        val parmas :MutableMap<String, Any> = HashMap()
        parmas["Token"] = CurrentUser.getToken()
        parmas["ProvinceID"] = Ext.PROVINCE_ID
        parmas["CountyID"] = Ext.COUNTY_ID
        parmas["CityID"] = Ext.CITY_ID
        parmas["SchoolID"] = CurrentUser.SchoolID
        parmas["CourseClassID"] = Ext.COURSE_CLASSID
        parmas["GlobalGrade"] = Ext.GLOBAL_GRADE
        parmas["SubjectID"] = "C"
        parmas["StageNo"] = Ext.STAGE_NO
        parmas["UserID"] = CurrentUser.UserID
        parmas["TID"] = CurrentUser.UserID
        parmas["IsSerial"] = true
        parmas["IsReplace"] = true;
        parmas["PlatForm"] = 1;
        return parmas
    }




    @Throws(JSONException::class)
    fun createJSONObjectOne(): JSONObject {
        // Uses the same mapping keyed on the student grade. Because it writes the shared
        // Ext.STAGE_NO, a student grade outside K6–K12 keeps the stage left by an earlier builder.
        if (Ext.GLOBAL_GRADE_STU == "K6" || Ext.GLOBAL_GRADE_STU == "K7" || Ext.GLOBAL_GRADE_STU == "K8"|| Ext.GLOBAL_GRADE_STU == "K9") {
            Ext.STAGE_NO = "B"
        } else if (Ext.GLOBAL_GRADE_STU == "K10"|| Ext.GLOBAL_GRADE_STU == "K11" || Ext.GLOBAL_GRADE_STU == "K12") {
            Ext.STAGE_NO = "C"
        }
        with(JSONObject()) {
            put("Token", CurrentUser.getToken())
            put("UserID", CurrentUser.UserID)
            put("GlobalGrade", Ext.GLOBAL_GRADE_STU)
            put("CourseClassID", Ext.COURSE_CLASSID)
            put("StageNo", Ext.STAGE_NO)
            put("SubjectID", "C")
            put("ReplaceBlank", true)
            put("ReplaceUrl", true)
            put("IsSerial", true)
            put("IsReplace", true);
            return this
        }
    }


    /**
     * Reads the CurrentUser.Token property, where the other builders call getToken(). It sends no
     * SchoolID or region IDs.
     */
    fun ParamasOne(): MutableMap<String, Any> {
        if (Ext.GLOBAL_GRADE_STU == "K6" || Ext.GLOBAL_GRADE_STU == "K7" || Ext.GLOBAL_GRADE_STU == "K8"|| Ext.GLOBAL_GRADE_STU == "K9") {
            Ext.STAGE_NO = "B"
        } else if (Ext.GLOBAL_GRADE_STU == "K10"|| Ext.GLOBAL_GRADE_STU == "K11" || Ext.GLOBAL_GRADE_STU == "K12") {
            Ext.STAGE_NO = "C"
        }
        val parmas :MutableMap<String, Any> = HashMap()
        parmas["Token"] = CurrentUser.Token
        parmas["CourseClassID"] = Ext.COURSE_CLASSID
        parmas["GlobalGrade"] = Ext.GLOBAL_GRADE_STU
        parmas["SubjectID"] = "C"
        parmas["StageNo"] = Ext.STAGE_NO
        parmas["UserID"] = CurrentUser.UserID
        parmas["TID"] = CurrentUser.UserID
        parmas["IsSerial"] = true
        parmas["IsReplace"] = true;
        parmas["PlatForm"] = 1;
        return parmas
    }


}

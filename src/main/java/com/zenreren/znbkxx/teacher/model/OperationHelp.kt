/*
 * Posts an operation-log record to the server. operationLog builds a JSON object from fixed
 * province and city constants, the current user's county, school, name and type, and this device's
 * IPv4 address from getIP. It then sends the object through BkApiMethods.saveOperation. The
 * operation name is looked up by index in Operations, so callers pass a number from 0 to 8. On
 * success only a log line is written, and the empty error handler drops any failure.
 */
package com.zenreren.znbkxx.teacher.model

import android.content.Context
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.net.BkApiMethods

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

object OperationHelp{
         /**
          * The order of this array fixes the meaning of OperationId: 2 maps to "查看成绩". An index
          * outside 0..8 throws before any request is built.
          */
         private val Operations = arrayOf(
           "试卷预览","发布试卷","查看成绩","评阅试卷" ,"评阅完成" ,"讲评保存","讲评完成","查看讲评","查看已巩固"
        )


    fun operationLog(OperationId:Int,context: Context?) {
        var bkApiService = BkApiMethods(context)
        var operationItem : JSONObject = BkApiMethods.createJSONObject()
        operationItem.put("ProvinceID",Ext.PROVINCE_ID)
        operationItem.put("CityID",Ext.CITY_ID)
        operationItem.put("CountyID",CurrentUser.getCountyID())
        operationItem.put("DeviceModel","")
        operationItem.put("DeviceType",3)
        operationItem.put("IP",getIP())
        operationItem.put("MacAddr","")
        operationItem.put("Operation", Operations[OperationId])
        operationItem.put("SchoolName",CurrentUser.getSchoolName())
        operationItem.put("UserName",CurrentUser.getUserName())
        operationItem.put("UserType",CurrentUser.getUserType())
        // The IP field may be null when getIP finds no usable address.
        bkApiService.saveOperation(Ext.BASE_URL,operationItem)
                .subscribe({
                    Log.e("====执行操作日志====",Operations[OperationId])
                },{
                })
    }


     /**
      * Walks every network interface and each of its addresses in enumeration order, returning the
      * first IPv4 address that is not loopback. IPv6 addresses are skipped. The method returns
      * null if nothing matches or a SocketException is caught.
      */
     fun getIP(): String? {

        try {
            val en = NetworkInterface
                    .getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val networkInterface = en.nextElement()
                val en2 = networkInterface
                        .getInetAddresses()
                while (en2.hasMoreElements()) {
                    val inetAddress = en2.nextElement()
                    if (!inetAddress.isLoopbackAddress() && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress().toString()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        return null
    }

}

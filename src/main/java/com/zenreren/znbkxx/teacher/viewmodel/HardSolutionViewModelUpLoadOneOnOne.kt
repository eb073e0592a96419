/*
 * Uploads a one-on-one answer record. Any picked media goes first to uploadMediaFiles, which fills
 * three shared holders: the image JSONArray, the audio path list and the video path reference.
 * Those holders are then turned into strings and sent to repository.saveWrongSolution, together
 * with the current user's token and ID and the Ext student, class and school values. The save must
 * run after the upload step returns, because it reads what that step wrote. For example, audio
 * paths "a" and "b" are sent as "a|b", and an empty image array is sent as "" rather than "[]".
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.model.data.ImportKlg

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.luck.picture.lib.entity.LocalMedia

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray

/**
 * 上传一对一答疑数据的主方法
 *
 * 此方法是HardSolutionViewModel的核心功能，用于将一对一答疑的完整数据上传到服务器，
 * 包括文本内容和各种多媒体文件（图片、视频、音频）。
 *
 * 处理流程：
 * 1. 创建JSON数组备用用于存储上传后的图片信息
 * 2. 创建列表用于存储上传后的音频路径
 * 3. 使用Ref.ObjectRef创建视频路径引用对象，便于在挂起函数中修改
 * 4. 如果存在多媒体文件，调用专门的上传函数处理
 * 5. 检查arrayImg是否有数据，并将其转换为字符串格式
 * 6. 获取服务器所需的身份认证信息
 * 7. 调用api方法保存一对一答疑数据
 * 8. 执行response，并根据结果调用showResult或showError
 *
 * @param list 需要上传的媒体文件列表，包含图片、视频和音频记录
 * @param tempList 临时文件列表，用于检查文件是否已存在
 * @param content 问题内容
 * @param classicalList 考题原型ID列表
 * @param PaperName 试卷名称
 * @param state 状态值
 * @param zsdList 知识点列表
 */
suspend fun HardSolutionViewModel.upLoadOneOnOne(
    list: MutableList<LocalMedia>,
    tempList: MutableList<LocalMedia>,
    content: String,
    classicalList: MutableList<Classical>,
    PaperName: String,
    state: Int,
    zsdList: MutableList<ImportKlg>
) {
    // 创建JSON数组备用（最后会转成String给接口），用于存储上传后的图片信息
    val arrayImg = JSONArray()

    // 创建列表：音频路径集合（上传后会填充实际的OBS路径）
    val audioList = mutableListOf<String>()

    // 创建视频路径引用对象（上传后会填充实际的OBS路径）
    val realVideoPath = Ref.ObjectRef<String>()
    // Starting from "" means a record with no video sends an empty string instead of a null; the
    // ObjectRef is a mutable holder so that uploadMediaFiles can replace the value.
    realVideoPath.element = ""

    // 上传图片，视频，音频
    if (list.size > 0) {
        // withContext suspends until every upload returns, so arrayImg, audioList and
        // realVideoPath are complete before the save request reads them; an empty list skips this
        // step entirely.
        withContext(Dispatchers.Default) {
            uploadMediaFiles(list, tempList, arrayImg, realVideoPath, audioList)
        }
    }

    // 判断arrayImg，arrayImg如果有数据，JSONArray里面放JSONObject
    val arrayImgString = if (arrayImg.length() > 0) arrayImg.toString() else ""
    // 从CurrentUser获取当前用户的认证token
    val token = CurrentUser.getToken()
    // 从CurrentUser获取当前用户的ID标识
    val userId = CurrentUser.getUserID()

    // 保存一对一答疑数据的网络请求
    val response = repository.saveWrongSolution(
        token,
        userId,
        Ext.STU_ID,
        "",
        Ext.COURSE_CLASSID,
        Ext.SCHOOLID,
        content,
        audioList.joinToString("|"),
        realVideoPath.element,
        arrayImgString,
        classicalList,
        PaperName,
        state,
        zsdList
    )
    // 执行response
        Ext.executeResponse(response, {showResult(response)}, {showError(response)})
}

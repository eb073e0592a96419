/*
 * Uploads each classic case's images and then saves the cases. Each case's stored image JSON is
 * turned into LocalMedia entries and passed to uploadImage, and the case's image field is replaced
 * with the resulting JSON. After that, every case is sent to the repository, and the outcome goes
 * to SaveClassicalSuccess or mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONArray

suspend fun HardSolutionViewModel.saveClassical(
    ClassicCase: MutableList<TeaClassicCase>,
    QuesID: String,
    TypeNo: String,
    GenreID: Int
) {
    for (teaClassicCase in ClassicCase) {
        // A case with an empty image string is not parsed or uploaded and is sent as it is.
        if (teaClassicCase.image.isNotEmpty()) {
            val arrayImg = JSONArray(teaClassicCase.image)
            val mediaList = ArrayList<LocalMedia>()
            for (t in 0 until arrayImg.length()) {
                val jsonObject = arrayImg.getJSONObject(t)
                val localMedia = LocalMedia()
                val aSrc = jsonObject.getString("src")
                localMedia.androidQToPath = aSrc
                localMedia.realPath = aSrc
                val src = when {
                    aSrc.contains("storage") -> "file://$aSrc"
                    aSrc.contains("obs") -> aSrc
                    else -> Ext.OBSINFO?.serverWithBucket + aSrc
                }
                localMedia.path = src
                // The type is the text after the last dot, so "a/b.png" gives image/png.
                val type = aSrc.substring(aSrc.lastIndexOf(".") + 1)
                localMedia.mimeType = "image/$type"
                mediaList.add(localMedia)
            }
            val jsonArray = JSONArray()
            uploadImage(jsonArray, mediaList, ArrayList())
            // If the upload produces no entries, the field becomes empty rather than "[]".
            teaClassicCase.image = if (jsonArray.length() > 0) jsonArray.toString() else ""
        }
    }

    val response = repository.saveClassicalCase(QuesID, TypeNo, GenreID, ClassicCase)
    Ext.executeResponse(response, {
        SaveClassicalSuccess(this@saveClassical, response).run()
    }, {
        mErrorMsg.value = response.message
    })
}

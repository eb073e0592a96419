/*
 * Fills one shared PictureParameterStyle with fixed colors, drawables and flags for the picture
 * picker, resolving colors through ContextCompat from the given Context. Each builder replaces the
 * shared instance with a new one and then sets its properties, so the builder that ran last
 * decides what readers of mPictureParameterStyle get. Both builders assign the same values to the
 * same properties, except pictureExternalPreviewGonePreviewDelete. A builder must run before the
 * field is read, because the field starts out null.
 */
package ralleNo.aiPhotoPick

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.zenreren.znbkxx.teacher.R
import com.luck.picture.lib.style.PictureParameterStyle

object photoViewStyle {
    /**
     * Holds the style from the most recent builder call and stays null until one runs; as a var on
     * an object, it is shared by every caller in the process.
     */
    var mPictureParameterStyle: PictureParameterStyle? = null

    /**
     * Builds a dark, WeChat-like picker style; the delete button in the external preview is hidden.
     */
    fun getWeChatStylePractice(context: Context?) {

        // A fresh instance on each call stops settings from an earlier build carrying over, and
        // gives the !! dereferences below a non-null value; without it the first call would throw
        // NullPointerException.
        mPictureParameterStyle = PictureParameterStyle()

        mPictureParameterStyle!!.isChangeStatusBarFontColor=false
        mPictureParameterStyle!!.isOpenCompletedNumStyle=false
        mPictureParameterStyle!!.isOpenCheckNumStyle=true

        // The same parsed color also goes to the title bar and navigation bar, so changing only
        // one makes those bars differ.
        mPictureParameterStyle!!.pictureStatusBarColor=Color.parseColor("#393a3e")
        mPictureParameterStyle!!.pictureTitleBarBackgroundColor=Color.parseColor("#393a3e")
        // A null context throws NullPointerException here, after the flags and bar colors are set,
        // leaving the field holding a partly filled style; past this line Kotlin smart-casts
        // context to non-null, so later getColor calls need no !!.
        mPictureParameterStyle!!.pictureContainerBackgroundColor=
            ContextCompat.getColor(context!!, R.color.black)
        mPictureParameterStyle!!.pictureTitleUpResId=R.drawable.picture_icon_wechat_up
        mPictureParameterStyle!!.pictureTitleDownResId=R.drawable.picture_icon_wechat_down
        // Drawables qualified with com.luck.picture.lib.R come from the picker library's
        // resources, while unqualified R ones come from the app module.
        mPictureParameterStyle!!.pictureFolderCheckedDotStyle=com.luck.picture.lib.R.drawable.picture_orange_oval
        mPictureParameterStyle!!.pictureLeftBackIcon=com.luck.picture.lib.R.drawable.picture_icon_close

        // Each getColor resolves against the given context once, so the stored ints stay as they
        // were at build time unless a builder runs again.
        mPictureParameterStyle!!.pictureTitleTextColor=ContextCompat.getColor(context, R.color.picture_color_white)
        mPictureParameterStyle!!.pictureRightDefaultTextColor=ContextCompat.getColor(context, R.color.picture_color_53575e)
        mPictureParameterStyle!!.pictureRightSelectedTextColor=ContextCompat.getColor(context, R.color.picture_color_white)
        mPictureParameterStyle!!.pictureUnCompleteBackgroundStyle=R.drawable.picture_send_button_default_bg
        mPictureParameterStyle!!.pictureCompleteBackgroundStyle=R.drawable.picture_send_button_bg
        mPictureParameterStyle!!.pictureCheckedStyle=com.luck.picture.lib.R.drawable.picture_wechat_num_selector
        mPictureParameterStyle!!.pictureCancelTextColor=ContextCompat.getColor(context, R.color.picture_color_53575e)
        mPictureParameterStyle!!.pictureWeChatTitleBackgroundStyle=R.drawable.picture_album_bg
        mPictureParameterStyle!!.pictureWeChatChooseStyle=R.drawable.picture_wechat_select_cb
        mPictureParameterStyle!!.pictureWeChatLeftBackStyle=R.drawable.picture_icon_back

        mPictureParameterStyle!!.pictureBottomBgColor=ContextCompat.getColor(context, R.color.picture_color_grey)
        mPictureParameterStyle!!.pictureCheckNumBgStyle=com.luck.picture.lib.R.drawable.picture_num_oval
        mPictureParameterStyle!!.picturePreviewTextColor=ContextCompat.getColor(context, R.color.picture_color_white)
        mPictureParameterStyle!!.pictureUnPreviewTextColor=ContextCompat.getColor(context, R.color.picture_color_9b)
        mPictureParameterStyle!!.pictureCompleteTextColor=ContextCompat.getColor(context, R.color.picture_color_white)
        mPictureParameterStyle!!.pictureUnCompleteTextColor=ContextCompat.getColor(context, R.color.picture_color_53575e)
        mPictureParameterStyle!!.picturePreviewBottomBgColor=ContextCompat.getColor(context, R.color.picture_color_half_grey)
        mPictureParameterStyle!!.pictureExternalPreviewDeleteStyle=com.luck.picture.lib.R.drawable.picture_icon_delete
        mPictureParameterStyle!!.pictureOriginalControlStyle=R.drawable.picture_original_wechat_checkbox
        mPictureParameterStyle!!.pictureOriginalFontColor= ContextCompat.getColor(context, com.zenreren.base.userinfo.R.color.white)


        // This is the only value that differs between the two builders; any other change should be
        // made in both so they stay matched.
        mPictureParameterStyle!!.pictureExternalPreviewGonePreviewDelete=true
        mPictureParameterStyle!!.pictureNavBarColor=Color.parseColor("#393a3e")
    }

    /**
     * Same style as [getWeChatStylePractice], but the delete button in the external preview stays visible.
     */
    fun getWeChatStyleAnalysis(context: Context?) {

        // Calling this after getWeChatStylePractice discards that style for every reader of the
        // shared field.
        mPictureParameterStyle=PictureParameterStyle()

        mPictureParameterStyle!!.isChangeStatusBarFontColor=false
        mPictureParameterStyle!!.isOpenCompletedNumStyle=false
        mPictureParameterStyle!!.isOpenCheckNumStyle=true

        mPictureParameterStyle!!.pictureStatusBarColor= Color.parseColor("#393a3e");
        mPictureParameterStyle!!.pictureTitleBarBackgroundColor=Color.parseColor("#393a3e");
        // As in the other builder, a null context throws here after the flags and bar colors are
        // already set.
        mPictureParameterStyle!!.pictureContainerBackgroundColor=
            ContextCompat.getColor(context!!, R.color.black);
        mPictureParameterStyle!!.pictureTitleUpResId= R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle!!.pictureTitleDownResId=R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle!!.pictureFolderCheckedDotStyle=com.luck.picture.lib.R.drawable.picture_orange_oval;
        mPictureParameterStyle!!.pictureLeftBackIcon= com.luck.picture.lib.R.drawable.picture_icon_close;
        mPictureParameterStyle!!.pictureTitleTextColor=
            ContextCompat.getColor(context, R.color.picture_color_white);
        mPictureParameterStyle!!.pictureRightDefaultTextColor=
            ContextCompat.getColor(context, R.color.picture_color_53575e);
        mPictureParameterStyle!!.pictureRightSelectedTextColor=
            ContextCompat.getColor(context, R.color.picture_color_white);
        mPictureParameterStyle!!.pictureUnCompleteBackgroundStyle=
            R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle!!.pictureCompleteBackgroundStyle=
            R.drawable.picture_send_button_bg;
        mPictureParameterStyle!!.pictureCheckedStyle=
            com.luck.picture.lib.R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle!!.pictureCancelTextColor=
            ContextCompat.getColor(context, R.color.picture_color_53575e);
        mPictureParameterStyle!!.pictureWeChatTitleBackgroundStyle=
            R.drawable.picture_album_bg;
        mPictureParameterStyle!!.pictureWeChatChooseStyle=
            R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle!!.pictureWeChatLeftBackStyle=
            R.drawable.picture_icon_back;

        mPictureParameterStyle!!.pictureBottomBgColor=
            ContextCompat.getColor(context, R.color.picture_color_grey);
        mPictureParameterStyle!!.pictureCheckNumBgStyle= com.luck.picture.lib.R.drawable.picture_num_oval;
        mPictureParameterStyle!!.picturePreviewTextColor=
            ContextCompat.getColor(context, R.color.picture_color_white);
        mPictureParameterStyle!!.pictureUnPreviewTextColor=
            ContextCompat.getColor(context, R.color.picture_color_9b);
        mPictureParameterStyle!!.pictureCompleteTextColor=
            ContextCompat.getColor(context, R.color.picture_color_white);
        mPictureParameterStyle!!.pictureUnCompleteTextColor=
            ContextCompat.getColor(context, R.color.picture_color_53575e);
        mPictureParameterStyle!!.picturePreviewBottomBgColor=
            ContextCompat.getColor(context, R.color.picture_color_half_grey);
        mPictureParameterStyle!!.pictureExternalPreviewDeleteStyle= com.luck.picture.lib.R.drawable.picture_icon_delete;
        mPictureParameterStyle!!.pictureOriginalControlStyle=
            R.drawable.picture_original_wechat_checkbox
        mPictureParameterStyle!!.pictureOriginalFontColor=
            ContextCompat.getColor(context, com.zenreren.base.userinfo.R.color.white);
        // Setting false here, against true in the other builder, is what separates the two styles.
        mPictureParameterStyle!!.pictureExternalPreviewGonePreviewDelete=false
        // Each assignment is independent, so its position among the others does not change the
        // result.
        mPictureParameterStyle!!.pictureNavBarColor=Color.parseColor("#393a3e");

    }




}

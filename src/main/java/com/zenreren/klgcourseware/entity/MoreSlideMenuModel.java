/*
 * Describes one entry of a slide-out module menu: a display name, a tag and three int flags. The
 * comments mark 1 as meaning passed (green check), selected, or recommended (level label). Entries
 * are Parcelable, and writeToParcel and the Parcel constructor must keep the same field order: two
 * strings, then three ints.
 */
package com.zenreren.klgcourseware.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreSlideMenuModel implements Parcelable {
    private String moduleName;//模块名称
    private String moduleTag;

    private int isPass;//1.显示绿色对号标识
    private int selected;//1.Selected
    private int isRecomModule;//1.课间推荐显示等级标签

    /**
     * Strings start as null and all three flags start as 0, which is the not-set state for each
     * flag.
     */
    public MoreSlideMenuModel() {
    }

    /**
     * isPass, selected and isRecomModule stay 0 here, so the entry starts unpassed, unselected and
     * not recommended.
     */
    public MoreSlideMenuModel(String moduleName, String moduleTag) {
        this.moduleName = moduleName;
        this.moduleTag = moduleTag;
    }

    public MoreSlideMenuModel(String moduleName, String moduleTag, int isRecomModule) {
        this.moduleName = moduleName;
        this.moduleTag = moduleTag;
        this.isRecomModule = isRecomModule;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleTag() {
        return moduleTag;
    }

    public void setModuleTag(String moduleTag) {
        this.moduleTag = moduleTag;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getIsRecomModule() {
        return isRecomModule;
    }

    public void setIsRecomModule(int isRecomModule) {
        this.isRecomModule = isRecomModule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format; the Parcel constructor reads back positionally, so a
        // new field must be added at the same position in both methods.
        dest.writeString(this.moduleName);
        dest.writeString(this.moduleTag);
        dest.writeInt(this.isPass);
        dest.writeInt(this.selected);
        dest.writeInt(this.isRecomModule);
    }

    /**
     * Reads strictly in the order writeToParcel wrote, with no tags, so a mismatch silently shifts
     * values into the wrong fields.
     */
    protected MoreSlideMenuModel(Parcel in) {
        this.moduleName = in.readString();
        this.moduleTag = in.readString();
        this.isPass = in.readInt();
        this.selected = in.readInt();
        this.isRecomModule = in.readInt();
    }

    public static final Creator<MoreSlideMenuModel> CREATOR = new Creator<MoreSlideMenuModel>() {
        @Override
        public MoreSlideMenuModel createFromParcel(Parcel source) {
            return new MoreSlideMenuModel(source);
        }

        @Override
        public MoreSlideMenuModel[] newArray(int size) {
            return new MoreSlideMenuModel[size];
        }
    };
}

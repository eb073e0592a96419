// Stand-in for PopMenu's ActionItem: one menu entry, a tag and its title.
package cn.hl.popmenu;

public class ActionItem {
    private final int tag;
    private final String title;

    public ActionItem(int tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}

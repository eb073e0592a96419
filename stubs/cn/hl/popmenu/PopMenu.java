// Stand-in for PopMenu (cn.hl.popmenu): a popup list of ActionItem titles on a rounded dark panel,
// shown below an anchor view; tapping an entry tells the OnItemClickListener and closes the menu.
package cn.hl.popmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one padded white TextView per ActionItem on a rounded dark panel, the dp radius scaled
 * by density; show() drops it below the anchor, and a tap passes the item and its index to the
 * listener, if any, then dismisses.
 */
public class PopMenu extends PopupWindow {
    private OnItemClickListener listener;

    private PopMenu(Context context, List<ActionItem> items, float cornerRadius) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(cornerRadius * density);
        list.setBackground(background);
        for (int i = 0; i < items.size(); i++) {
            final ActionItem item = items.get(i);
            final int position = i;
            TextView entry = new TextView(context);
            entry.setText(item.getTitle());
            entry.setTextColor(Color.WHITE);
            entry.setPadding((int) (20 * density), (int) (12 * density), (int) (20 * density), (int) (12 * density));
            entry.setOnClickListener(v -> {
                if (listener != null) listener.onItemClickListener(item, position);
                dismiss();
            });
            list.addView(entry);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(ActionItem item, int position);
    }

    public static class Builder {
        private final Context context;
        private final List<ActionItem> items = new ArrayList<>();
        private float cornerRadius;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addData(List<ActionItem> data) {
            items.addAll(data);
            return this;
        }

        /** Corner radius in dp. */
        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(context, items, cornerRadius);
        }
    }
}

// Stand-in for CycleViewPager2's CyclePagerAdapter: a pager adapter over getRealItemCount() pages
// that, with more than one page, adds two copies of the last pages before and of the first pages
// after them, so CycleViewPager2 can wrap around (adapter position 2 is real page 0).
package com.example.cycleviewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CyclePagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int EXTRA = 2;

    public abstract int getRealItemCount();

    public abstract void onBindRealViewHolder(VH holder, int position);

    @Override
    public final int getItemCount() {
        int real = getRealItemCount();
        return real > 1 ? real + 2 * EXTRA : real;
    }

    /** The real page shown at adapter position {@code position}. */
    public int getRealPosition(int position) {
        int real = getRealItemCount();
        if (real <= 1) return 0;
        return ((position - EXTRA) % real + real) % real;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onBindRealViewHolder(holder, getRealPosition(position));
    }
}

/*
 * Provides a base RecyclerView adapter over an ObservableList whose view holders carry a data
 * binding. Subclasses create the holders. Binding a row applies its pending bindings and then
 * passes the holder, position and view type to the optional itemDecorator for per-row changes.
 */
package com.zenreren.znbkxx.teacher.help.adapter.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewAdapter<T>(context: Context, protected val list: ObservableList<T>) : RecyclerView.Adapter<BindingViewHolder<out ViewDataBinding>>() {
    protected val mLayoutInflater: LayoutInflater
    /**
     * Declared with in T, so a presenter written for a supertype of T can be assigned.
     */
    var itemPresenter: ItemClickPresenter<in T>? = null
    var itemDecorator: ItemDecorator? = null

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        list[position]
        // Applies binding changes right away, so the row's views are current before the decorator
        // reads or changes them.
        holder.binding.executePendingBindings()
        if (itemDecorator != null) {
            itemDecorator!!.decorator(holder, position, getItemViewType(position))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Indexes the list directly, so a position outside 0 until size throws.
     */
    fun getItem(position: Int): T {
        return list[position]
    }

    /**
     * 对每个item做每个单独的操作
     */
    interface ItemDecorator {
        /**
         * 装饰方法
         */
        fun decorator(holder: BindingViewHolder<out ViewDataBinding>, position: Int, viewType: Int)
    }

    interface ItemClickPresenter<T> {
        fun onItemClick(v: View, item: T)
    }

    init {
        // Created once from the given context and shared by subclasses for inflating row layouts.
        mLayoutInflater = LayoutInflater.from(context)
    }
}

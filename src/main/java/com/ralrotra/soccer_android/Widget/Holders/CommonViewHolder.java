/*
 * Base class for the app's list row holders. The constructor inflates the row layout, stores the
 * context and a betTag (0 when none is given) and then calls initView. This lets each subclass
 * look up its views once before bindData is called for each item.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class CommonViewHolder<T> extends RecyclerView.ViewHolder{

    protected Context context;
    protected int betTag;

    /**
     * Reads the context from the inflated view rather than from the stored context field.
     */
    public Context getContext() {
        return itemView.getContext();
    }

    public CommonViewHolder(Context context, ViewGroup root, @LayoutRes int resLayout) {
        this(context, root, resLayout, 0);
    }

    public CommonViewHolder(Context context, ViewGroup root, @LayoutRes int resLayout, int betTag) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. Here root
        // only supplies the layout params.
        super(LayoutInflater.from(context).inflate(resLayout, root, false));
        this.context = context;
        this.betTag = betTag;
        // initView runs inside this constructor, before the subclass's field initializers and
        // constructor body. It therefore cannot use values the subclass sets there, such as
        // ContentHolder's listener. Likewise, a subclass field given an initializer would
        // overwrite what initView stored.
        initView();
    }

    public abstract void bindData(T t);
    protected abstract void initView();
}

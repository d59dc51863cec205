/*
 * Renders one line of a team formation as a row of number badges. The side tag given at
 * construction picks the home or away badge image for every number. bindData rebuilds the
 * container's children from the list on every call.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.R;

import io.realm.RealmList;

public class FormationHolder extends CommonViewHolder<RealmList<Integer>>
{
    private LinearLayout container;
    private Context context;
    /**
     * Expected to be home or away. Any other value leaves badges with the default text colour and
     * no background, and null makes the string switch throw NullPointerException.
     */
    private String tag;

    public FormationHolder(Context context, ViewGroup parent,String tag)
    {
        super(context,parent, R.layout.item_formation);
        this.context = context;
        this.tag = tag;
    }


    @Override
    public void bindData(RealmList<Integer> data)
    {
        // The container is cleared first, so binding a recycled row again replaces the badges
        // already there.
        container.removeAllViews();
        // Each integer becomes a new centred TextView; an empty list leaves the container empty.
        for(final int num:data){
            TextView textView = new TextView(context);
            textView.setText(String.valueOf(num));
            switch (tag){
                case "home":
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.mipmap.cmpt_lineup_img_homeplayer);
                    break;
                case "away":
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.mipmap.cmpt_lineup_img_visitplayer);
                    break;
            }
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, in left, top, right, bottom order. Lists of more than 4
            // numbers get 20 above and below, so a line of 5 uses 5,20,5,20, while 4 or fewer get
            // 25.
            if(data.size()>4){
                params.setMargins(5,20,5,20);
            }else {
                params.setMargins(5,25,5,25);
            }
            textView.setLayoutParams(params);
            container.addView(textView);
        }
    }

    @Override
    protected void initView()
    {
        container = (LinearLayout) itemView.findViewById(R.id.num_container);
    }
}

/*
 * Binds an upcoming fixture row: date, competition name, home and away names around a VS label,
 * and a countdown in days. The kickoff time arrives in seconds and is turned into milliseconds for
 * both the date text and the countdown. A team whose uid equals getOption() has its name turned
 * red, after both names are first reset to the default dark colour.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.FutureNewInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.StringUtil;

public class FutureMatchHolder extends CommonViewHolder<FutureNewInfo>
{
    private TextView tvDate,tvMatch,tvTeam,tvAfter,tvHome,tvAway;
    public FutureMatchHolder(Context context,ViewGroup parent)
    {
        super(context,parent, R.layout.item_future_match);
    }
    @Override
    public void bindData(FutureNewInfo data)
    {
        // getUts() is in seconds, and the 1000L factor makes the product a long in milliseconds.
        long date = data.getTime().getUts()*1000L;
        tvDate.setText(DateUtil.dateTransmitsCommon(date,"yyyy-MM-dd"));
        // A null short name falls back to the full competition name; an empty one is shown as it
        // is.
        if(data.getUniquetournament().getNameCHSShort()!=null){
            tvMatch.setText(data.getUniquetournament().getNameCHSShort());
        }else {
            tvMatch.setText(data.getUniquetournament().getName());
        }
        tvHome.setText(StringUtil.subString(data.getTeams().getHome().getName(),7));
        tvAway.setText(StringUtil.subString(data.getTeams().getAway().getName(),7));
        // Both names are reset before the highlight check, so a reused row does not keep an
        // earlier red name.
        tvHome.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvAway.setTextColor(context.getResources().getColor(R.color.black_414141));
        tvTeam.setText(" VS ");
        long timeToMatch = data.getTime().getUts()*1000L - System.currentTimeMillis();
        // Integer division truncates toward zero. 1.9 days ahead shows 1, and anything under 24
        // hours away, including up to a day in the past, gives 0 and the same-day label.
        int days = (int)(timeToMatch/86400000);
        if(days==0){
            tvAfter.setText("今天");
        }else {
            tvAfter.setText(days+"天后");
        }
        // Only the first matching side is highlighted; if the option equals neither uid, both
        // names keep the default colour.
        if(data.getOption()==data.getTeams().getHome().getUid()){
            tvHome.setTextColor(context.getResources().getColor(R.color.red_e94444));
        } else if(data.getOption()==data.getTeams().getAway().getUid()){
            tvAway.setTextColor(context.getResources().getColor(R.color.red_e94444));
        }
    }

    @Override
    protected void initView()
    {
        tvDate = itemView.findViewById(R.id.tv_future_date);
        tvMatch = itemView.findViewById(R.id.tv_future_matches);
        tvTeam = itemView.findViewById(R.id.tv_team_future);
        tvAfter = itemView.findViewById(R.id.tv_future_after);
        tvHome = itemView.findViewById(R.id.tv_future_home);
        tvAway = itemView.findViewById(R.id.tv_future_away);
    }
}

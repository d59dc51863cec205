/*
 * Declares the Retrofit endpoints for the odds of one match: a single market chosen by betid, a
 * short summary, all markets, and live odds either in full or as a delta narrowed by betid and
 * siteid. Each call is an Observable of a SoccerResponse. The all-market call lives under
 * /api/match and sends the id as match_id, while the others send it as id.
 */
package com.ralrotra.soccer_android.Network.Service;

import com.ralrotra.soccer_android.Models.BetDetailInfo;
import com.ralrotra.soccer_android.Models.BetInfo;
import com.ralrotra.soccer_android.Models.CommonBetWrapperInfo;
import com.ralrotra.soccer_android.Models.LiveOddsInfo;
import com.ralrotra.soccer_android.Models.SoccerResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OddsService {

    //获取赔率信息 单个盘口
    @GET("/api/odds/getodds")
    Observable<SoccerResponse<BetDetailInfo>> getBetDetailInfo(@Query("id") long id, @Query("betid") int betid);

    //获取简要赔率信息
    @GET("/api/odds/getsimpleodds")
    Observable<SoccerResponse<BetInfo>> getBetProInfo(@Query("id") long id);

    //获取赔率信息 全部盘口
    @GET("/api/match/match_odds")
    Observable<SoccerResponse<CommonBetWrapperInfo>> getBetInfo_V2(@Query("match_id") long id);

    //获取实时赔率 全部
    @GET("/api/odds/getliveodds")
    Observable<SoccerResponse<LiveOddsInfo>> getLiveOdds(@Query("id") long id);

    //获取实时赔率 部分
    @GET("/api/odds/getliveoddsdelta")
    Observable<SoccerResponse<LiveOddsInfo>> getLiveOddsDelta(@Query("id") long id, @Query("betid") int betid, @Query("siteid") int siteid);
}

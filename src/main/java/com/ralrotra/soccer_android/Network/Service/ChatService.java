/*
 * Declares the chat endpoints under /api/qcloud as a Retrofit interface: group lists, joining,
 * profiles, message recall, reports and login bans. Each call is a cold Observable of
 * SoccerResponse, sent only when something subscribes.
 */
package com.ralrotra.soccer_android.Network.Service;

import com.ralrotra.soccer_android.Models.ChatRoomInfo;
import com.ralrotra.soccer_android.Models.ForbidInfo;
import com.ralrotra.soccer_android.Models.GroupListInfo;
import com.ralrotra.soccer_android.Models.GroupPost;
import com.ralrotra.soccer_android.Models.PostWithback;
import com.ralrotra.soccer_android.Models.ReportInfo;
import com.ralrotra.soccer_android.Models.SoccerResponse;
import com.ralrotra.soccer_android.Models.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatService {
    @GET("/api/qcloud/im_chat_initial")
    Observable<SoccerResponse<ChatRoomInfo>> initChat();

    @GET("/api/qcloud/im_chat_group_list")
    Observable<SoccerResponse<GroupListInfo>> getGroupSquare();

    /**
     * Paged: the argument becomes the page query parameter, e.g. ?page=1.
     */
    @GET("/api/qcloud/im_chat_user_unjoined_groups")
    Observable<SoccerResponse<GroupListInfo>> getNotInGroup(@Query("page") int page);

    /**
     * Calls that change state post a typed body; those without a useful payload return
     * SoccerResponse<Object>.
     */
    @POST("/api/qcloud/im_chat_app_forbid_login")
    Observable<SoccerResponse<Object>> forbid(@Body ForbidInfo postInfo);

    @POST("/api/qcloud/im_chat_join_group")
    Observable<SoccerResponse<Object>> joinGroup(@Body GroupPost postInfo);

    /**
     * uid is passed as a String, unlike the numeric ids in the other services, and sent as the uid
     * query value.
     */
    @GET("/api/qcloud/im_chat_user_info_card")
    Observable<SoccerResponse<UserInfo>> getProflie(@Query("uid") String id);

    @POST("/api/qcloud/im_chat_recall_group_message")
    Observable<SoccerResponse<Object>> withback(@Body PostWithback postInfo);

    @POST("/api/qcloud/im_chat_create_report_ticket")
    Observable<SoccerResponse<Object>> report(@Body ReportInfo postInfo);

}

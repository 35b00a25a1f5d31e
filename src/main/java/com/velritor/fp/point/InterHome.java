package com.velritor.fp.point;

import com.squareup.okhttp.RequestBody;
import com.velritor.fp.data.ApproveData;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.CommonListBean;
import com.velritor.fp.data.CommonStatus;
import com.velritor.fp.data.HelpCricle;
import com.velritor.fp.data.HelperDetail;
import com.velritor.fp.data.NewsBanner;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.data.PublishResult;
import com.velritor.fp.data.TotalCount;
import com.velritor.fp.view.banner.BannerItem;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

/**
 * Several wire names differ from the Java names. doGetNews sends type as "id" and userType as
 * "type". doGetCommentList sends tid as "id". doGetCountInfo
 * posts with no body or form annotation. doGetIndexCricle calls the same circle_list action as
 * HelperAccounts.doAppealList but sends only page.
 */
public interface InterHome {

    /**
     * 帮扶动态评论
     *
     * @param id
     * @param uid
     * @param tid
     * @param type
     * @param comment
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=message&m=comment")
    Call<CommonBean<CommonStatus>> doApproveComment(@Field("id") String id,
    		@Field("uid") String uid,
    		@Field("tid") String tid,
    		@Field("type") String type,
    		@Field("comment") String comment);

    /**
     * 帮扶动态详情评论列表
     *
     * @param tid
     * @return
     */
    @GET("index.php?c=message&m=talk_x")
    Call<CommonBean<ApproveData>> doGetCommentList(@Query("id") String tid, @Query("page") int page);

    /**
     * 首页基础数据
     *
     * @return
     */
    @POST("index.php?c=number&m=count_num")
    Call<CommonBean<TotalCount>> doGetCountInfo();

    /**
     * 帮扶动态详情
     *
     * @param id
     * @param uid
     * @param user_type
     * @return
     */
    @GET("index.php?c=message&m=circle_xq")
    Call<CommonBean<HelperDetail>> doGetHelpDetail(@Query("id") int id, @Query("uid") int uid, @Query("utype") int user_type);

    /**
     * 页面广告更新
     *
     * @param uid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=message&m=config")
    Call<CommonListBean<BannerItem>> doGetIndexBanner(@Field("id") int uid, @Field("type") String type);

    /**
     * 首页联系网络
     *
     * @param page
     * @return
     */
    @GET("index.php?c=message&m=circle_list")
    Call<CommonBean<HelpCricle>> doGetIndexCricle(@Query("page") int page);

    /**
     * 扶贫动态列表
     *
     * @param type     政策
     * @param userId
     * @param userType
     * @param page
     * @return
     */
    @GET("index.php?c=information&m=policy")
    Call<CommonBean<NewsData>> doGetNews(@Query("id") int type,
    		@Query("uid") int userId,
    		@Query("type") int userType,
    		@Query("page") int page);

    /**
     * 扶贫动态列表 轮播广告数据
     *
     * @return
     */
    @GET("index.php?c=information&m=jdt")
    Call<CommonBean<NewsBanner>> doGetNewsBanner();

    /**
     * 扶贫动态详情获取
     *
     * @param id 动态编号
     * @return
     */
    @GET("index.php?c=information&m=policy_xq")
    Call<CommonBean<NewsData.InfoEntity>> doGetNewsDetail(@Query("id") String id);

    /**
     * 帮扶上报
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("index.php?c=message&m=release_help")
    Call<CommonBean<PublishResult>> doPublishHelp(@PartMap Map<String, RequestBody> params);
}

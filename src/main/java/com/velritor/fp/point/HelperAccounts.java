/*
 * Declares Retrofit calls against a single index.php entry point, where the c and m values in the
 * path pick the server action and each annotated parameter adds a query value, a form field or a
 * multipart part. Each method returns an unexecuted Call, so nothing is sent until the caller runs
 * execute or enqueue, for example with an RCallback. Several actions are reached by more than one
 * method that differ only in verb, parameters or the type the body is converted into, so the
 * method chosen, not the path, decides which model a caller gets back.
 */
package com.velritor.fp.point;

import com.squareup.okhttp.RequestBody;
import com.velritor.fp.data.AccountDetail;
import com.velritor.fp.data.BfDetail;
import com.velritor.fp.data.BfInfo;
import com.velritor.fp.data.CancelHelper;
import com.velritor.fp.data.CollectionHelp;
import com.velritor.fp.data.CollectionInfo;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.FeedbackResult;
import com.velritor.fp.data.HelpCricle;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.HelperDesc;
import com.velritor.fp.data.HelperDetail;
import com.velritor.fp.data.LegerDetail;
import com.velritor.fp.data.Member;
import com.velritor.fp.data.MgrHelper;
import com.velritor.fp.data.MoneyOverview;
import com.velritor.fp.data.NeedyDetail;
import com.velritor.fp.data.Notice;
import com.velritor.fp.data.NoticeMsg;
import com.velritor.fp.data.PeopleOverview;
import com.velritor.fp.data.Person;
import com.velritor.fp.data.PoorBean;
import com.velritor.fp.data.ReportDetail;
import com.velritor.fp.data.ReportResult;
import com.velritor.fp.data.StatementDetail;
import com.velritor.fp.data.ViewMember;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import retrofit.http.Query;

public interface HelperAccounts {

    @GET("index.php?c=user&m=user_select")
    Call<Person> doAcountInfo(@Query("id") int id, @Query("type") int type);

    /**
     * The u_type argument goes out under the wire name type, unlike doCollectonHelpList, where
     * u_type and type are two separate query values; InterHome.doGetIndexCricle calls the same
     * circle_list action with only page.
     */
    @GET("index.php?c=message&m=circle_list")
    Call<CommonBean<HelpCricle>> doAppealList(@Query("id") int id, @Query("type") int u_type, @Query("page") int page);

    /**
     * @param pk_id 项目id
     * @return
     */
    @GET("index.php?c=admin&m=cp_cancel_req")
    Call<CancelHelper> doCancelTwinning(@Query("bf_id") int bf_id, @Query("pk_id") int pk_id);

    /**
     * 帮扶列表
     *
     * @param id
     * @param u_type
     * @param page
     * @return
     */
    @GET("index.php?c=admin&m=keep")
    Call<CollectionHelp> doCollectonHelpList(@Query("id") int id, @Query("u_type") int u_type, @Query("type") int type, @Query("page") int page);

    /**
     * Sends the same GET to the keep action with the same four values as doCollectonHelpList; only
     * the target type differs, CollectionHelp there and CollectionInfo here.
     * InterPerson.doGetCollectionList reaches keep as well, but as a form POST with id, type and
     * page and no u_type.
     */
    @GET("index.php?c=admin&m=keep")
    Call<CollectionInfo> doCollectonList(@Query("id") int id, @Query("u_type") int u_type,
                                         @Query("type") int type, @Query("page") int page);

    @FormUrlEncoded
    @POST("index.php?c=install&m=feedback")
    Call<FeedbackResult> doFeedback(@Field("id") int id, @Field("content") String content, @Field("contact") String contact);

    /**
     * 账目详情
     */
    @FormUrlEncoded
    @POST("index.php?c=report&m=standing_xq")
    Call<CommonBean<AccountDetail>> doGetAcountDetail(@Field("id") int id);

    /**
     * poor_xq is reached four ways: this GET and doMgrHelperDesc have identical signatures sending
     * id and page, doMgrReportList adds type, and doGetNeedyDetail POSTs only id as a form field.
     */
    @GET("index.php?c=admin&m=poor_xq")
    Call<HelperDesc> doGetHelperDetail(@Query("id") int id, @Query("page") int page);

    /**
     * 帮扶详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=help_xq")
    Call<CommonBean<HelperDetail>> doGetHelperInfo(@Field("id") int id);

    /**
     * 帮扶人列表
     *
     * @param id
     * @param type
     * @param keyword
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=h_people")
    Call<MgrHelper> doGetHelperList(@Field("id") int id, @Field("type") String type, @Field("keyword") String keyword, @Field("page") int page);

    /**
     * 总账
     *
     * @param time
     * @return
     */
    @GET("index.php?c=admin&m=money")
    Call<CommonBean<MoneyOverview>> doGetMoneyOverview(@Query("time") String time);

    /**
     * Same action as the poor_xq GET methods, but id travels in the form body, no page is sent,
     * and the reply is read as CommonBean<NeedyDetail>, matching InterPerson.doGetNeedyDetail.
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=poor_xq")
    Call<CommonBean<NeedyDetail>> doGetNeedyDetail(@Field("id") int id);

    /**
     * 被帮扶人列表 精准扶贫->帮扶管理
     *
     * @param id
     * @param type    本人加入 1    本人未加入 0
     * @param keyword 模糊查询
     * @param page    页码
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=poor_people")
    Call<CommonBean<HelpedPerson>> doGetNeedyList(@Field("id") int id, @Field("type") int type, @Field("keyword") String keyword, @Field("page") int page);

    /**
     * 人员总览
     *
     * @param time
     * @return
     */
    @GET("index.php?c=admin&m=people")
    Call<CommonBean<PeopleOverview>> doGetPeopleOverview(@Query("time") String time);

    /**
     * 工作日志详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=report&m=report_xq")
    Call<CommonBean<StatementDetail>> doGetStatementDetail(@Field("id") int id);

    /**
     * 帮扶人个人档案
     *
     * @param id
     * @return
     */
    @GET("index.php?c=admin&m=poor_xq_information")
    Call<ViewMember> doMgrAcountInfo(@Query("id") int id);

    /**
     * 帮扶项目帮扶人_工作日志
     *
     * @param id
     * @return
     */
    @GET("index.php?c=admin&m=help_xq_report")
    Call<BfDetail> doMgrBHelperDesc(@Query("id") int id);

    /**
     * 帮扶项目信息
     *
     * @param id
     * @return
     */
    @GET("index.php?c=admin&m=help_xq_information")
    Call<BfInfo> doMgrBfDesc(@Query("id") int id);

    /**
     * 帮扶人_工作日志列表
     *
     * @param id
     * @return
     */
    @GET("index.php?c=admin&m=poor_xq")
    Call<HelperDesc> doMgrHelperDesc(@Query("id") int id, @Query("page") int page);

    /**
     * 帮扶人个人档案信息
     *
     * @param id 帮扶人ID
     * @return
     */
    @GET("index.php?c=admin&m=poor_xq_information")
    Call<HelperDesc> doMgrHelperInfo(@Query("id") int id);

    /**
     * 帮扶人_工作日志详情
     *
     * @param id 工作日志Id
     * @return
     */
    @GET("index.php?c=report&m=report_xq")
    Call<ReportDetail> doMgrReportDetail(@Query("id") int id);

    /**
     * 工作日志列表
     *
     * @param id
     * @param type 1帮扶人2被帮扶人
     * @param page
     * @return
     */
    @GET("index.php?c=admin&m=poor_xq")
    Call<HelperDesc> doMgrReportList(@Query("id") int id, @Query("type") int type, @Query("page") int page);

    /**
     * 账本详情
     *
     * @param id
     * @return
     */
    @GET("index.php?c=report&m=standing_xq")
    Call<LegerDetail> doMgrlegerDetail(@Query("id") int id);

    /**
     * 修改资料
     *
     * @return
     */
    @Multipart
    @POST("index.php?c=user&m=user_update")
    Call<Member> doModifyPerson(@PartMap Map<String, RequestBody> params);

    /**
     * 监督检查列表
     *
     * @param id
     * @param type
     * @return
     */
    @GET("index.php?c=user&m=notice")
    Call<Notice> doNoticeList(@Query("id") int id, @Query("type") int type, @Query("page") int page);

    /**
     * 公告
     *
     * @return
     */
    @GET("index.php?c=user&m=announcement")
    Call<NoticeMsg> doNoticeMsgList(@Query("id") int id, @Query("type") int type, @Query("page") int page);

    /**
     * Posts the same four form fields, in the same order and types, to poor_people as
     * doGetNeedyList; only the response model differs, PoorBean here instead of
     * CommonBean<HelpedPerson>.
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=poor_people")
    Call<PoorBean> doPoorList(@Field("id") int id,
                              @Field("type") int type,
                              @Field("keyword") String keyword,
                              @Field("page") int page);

    /**
     * 上传账目
     *
     * @return
     */
    @Multipart
    @POST("index.php?c=report&m=standing_write")
    Call<ReportResult> doWriteAccount(@PartMap Map<String, RequestBody> params);

    /**
     * 工作日志
     *
     * @return
     */
    @Multipart
    @POST("index.php?c=report&m=report_write")
    Call<ReportResult> doWriteWeekdy(@PartMap Map<String, RequestBody> params);
}

/*
 * Declares form-encoded Retrofit POSTs for reading ledger entries and work log details and for
 * writing ledger entries, with c and m in the URL picking the server action. doWriteAccount and
 * doWriteHelperAccount send identical fields to standing_write and differ only in reading the
 * reply as a raw CommonBean or as LedgerWriteBean, whereas HelperAccounts.doWriteAccount reaches
 * the same action as multipart.
 */
package com.velritor.fp.point;

import com.velritor.fp.data.AccountDetail;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.LedgerWriteBean;
import com.velritor.fp.data.StatementDetail;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface InterAccounts {

    /**
     * 账目详情
     */
    @FormUrlEncoded
    @POST("index.php?c=report&m=standing_xq")
    Call<CommonBean<AccountDetail>> doGetAcountDetail(@Field("id") int id);

    /**
     * 工作日志详情
     */
    @FormUrlEncoded
    @POST("index.php?c=report&m=report_xq")
    Call<CommonBean<StatementDetail>> doGetStatementDetail(@Field("id") int id);

    /**
     * 上传账目[被帮扶人]
     */
    @FormUrlEncoded
    @POST("index.php?c=report&m=standing_write")
    Call<CommonBean> doWriteAccount(@Field("id") int id, @Field("time") String time, @Field("pid") int pid,
                                    @Field("account") String account, @Field("description") String description,
                                    @Field("note_image") String note_image, @Field("address") String address);

    /**
     * 上传账目[帮扶人]
     */
    @FormUrlEncoded
    @POST("index.php?c=report&m=standing_write")
    Call<LedgerWriteBean> doWriteHelperAccount(@Field("id") int id, @Field("time") String time, @Field("pid") int pid,
                                               @Field("account") String account, @Field("description") String description,
                                               @Field("note_image") String note_image, @Field("address") String address);
}

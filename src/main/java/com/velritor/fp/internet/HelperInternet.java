/*
 * Sends the helper-side requests: ledger and weekly or monthly report writing, household, notice,
 * collection, appeal, feedback and profile calls, plus several detail and list lookups. Every
 * public method asks the generator for a service, builds one call and enqueues it. Results reach
 * the given callback later, and nothing is kept between calls. Most methods pass their arguments
 * straight through. The write and profile methods instead build one map keyed by part name,
 * holding text fields wrapped by toRequestBody as plain-text bodies and local images as PNG
 * bodies, and send that map as a single request.
 */
package com.velritor.fp.internet;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.velritor.fp.activity.LedgerActivity;
import com.velritor.fp.activity.ReportWriteActivity;
import com.velritor.fp.data.AccountDetail;
import com.velritor.fp.data.BfDetail;
import com.velritor.fp.data.BfInfo;
import com.velritor.fp.data.CancelHelper;
import com.velritor.fp.data.CollectionHelp;
import com.velritor.fp.data.CollectionInfo;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.FeedbackResult;
import com.velritor.fp.data.HelpCricle;
import com.velritor.fp.data.HelperDesc;
import com.velritor.fp.data.LegerDetail;
import com.velritor.fp.data.Member;
import com.velritor.fp.data.MgrHelper;
import com.velritor.fp.data.MoneyOverview;
import com.velritor.fp.data.Notice;
import com.velritor.fp.data.NoticeMsg;
import com.velritor.fp.data.PeopleOverview;
import com.velritor.fp.data.Person;
import com.velritor.fp.data.PoorBean;
import com.velritor.fp.data.ReportDetail;
import com.velritor.fp.data.ReportResult;
import com.velritor.fp.data.StatementDetail;
import com.velritor.fp.data.ViewMember;
import com.velritor.fp.point.HelperAccounts;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.service.ServiceGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelperInternet {
    /**
     * Nothing is cached in this class: every request calls ServiceGenerator.getInstance() and
     * create again before sending.
     */
    private static HelperAccounts getService(){
        return ServiceGenerator.getInstance().create(HelperAccounts.class);
    }
    /**
     * 获取账目详情
     * @param id
     * @param callback
     */
    public static void doGetAccountDetail(int id,RCallback<CommonBean<AccountDetail>> callback){
        getService().doGetAcountDetail(id).enqueue(callback);
    }
    /**
     * 报表详情
     * @param id
     * @param callback
     */
    public static void doGetStatementDetail(int id,RCallback<CommonBean<StatementDetail>> callback){
        getService().doGetStatementDetail(id).enqueue(callback);
    }

    /**
     * 扶贫记账,图片
     * @param id
     * @param time
     * @param pid
     * @param account
     * @param description
     * @param imagePath
     * @param address
     * @param callback
     */
    public static void doWriteCount(int id,String time,int pid,String account,String description,
                                              ArrayList<LedgerActivity.ImageBlock> imagePath,String address, RCallback<ReportResult> callback){
        // Keys are part names and values are the part bodies; a HashMap keeps no insertion order,
        // so parts need not be sent in the order they are put here.
        Map<String,RequestBody> map=new HashMap<>();
        map.put("id", toRequestBody(""+id));
        map.put("time",toRequestBody(time));
        map.put("pid",toRequestBody(""+pid));
        map.put("account",toRequestBody(account));
        map.put("description",toRequestBody(description));
        // A null or empty image list adds no image parts; the text fields, including address, are
        // still sent.
        if (imagePath!=null&&imagePath.size()>0){
            for(int i=0;i<imagePath.size();i++){
                LedgerActivity.ImageBlock p=imagePath.get(i);
                String url=p.getUrl().replaceAll("file://", "");
                File file=new File(url);
                RequestBody fileBody=RequestBody.create(MediaType.parse("image/png"), file);
                // The key carries its own quotes so that, once placed inside name="...", image 0
                // reads name="image0"; filename="pp.png". The index keeps keys distinct, so no
                // picture overwrites another in the map, though every file is labelled pp.png.
                String filename="image"+i+"\"; filename=\"pp.png\"";
                map.put(filename, fileBody);
            }
        }
        map.put("address",toRequestBody(address));
        // All fields and pictures go out together in one call, whose reply reaches callback as a
        // ReportResult.
        getService().doWriteAccount(map).enqueue(callback);
    }

    /**
     * 扶贫周志/月志，图片
     * @param id
     * @param type
     * @param time
     * @param pid
     * @param t_week
     * @param n_week
     * @param resource
     * @param imagePath
     * @param adress
     * @param callback
     */
    public static void doWriteWeekdy(int id,int type,String time,int pid,String t_week,String n_week,
                                     String resource,List<ReportWriteActivity.ImageBlock> imagePath,String adress, RCallback<ReportResult> callback){
        // Builds the same kind of part map as doWriteCount, adding type, t_week and n_week; id,
        // type and pid become text by string concatenation, e.g. type 2 becomes the part "2".
        Map<String,RequestBody> map=new HashMap<>();
        map.put("id", toRequestBody(""+id));
        map.put("type", toRequestBody(""+type));
        map.put("time", toRequestBody(time));
        map.put("pid", toRequestBody(""+pid));
        map.put("t_week", toRequestBody(t_week));
        map.put("n_week",toRequestBody(n_week));
        // The resource argument is sent under the part name coordinate, while adress is sent under
        // address further down.
        map.put("coordinate",toRequestBody(resource));
        if (imagePath!=null&&imagePath.size()>0){
            // Pictures are keyed image0, image1 and so on, with the same quoting and path handling
            // as in doWriteCount.
            for(int i=0;i<imagePath.size();i++){
                ReportWriteActivity.ImageBlock p=imagePath.get(i);
                String url=p.getUrl().replaceAll("file://", "");
                File file=new File(url);
                RequestBody fileBody=RequestBody.create(MediaType.parse("image/png"), file);
                String filename="image"+i+"\"; filename=\"pp.png\"";
                map.put(filename, fileBody);
            }
        }
        map.put("address",toRequestBody(adress));
        getService().doWriteWeekdy(map).enqueue(callback);
    }
    /**
     * 贫困户列表
     * @param id
     * @param type
     * @param key
     * @param page
     * @param callback
     */
    public static void doPoorList(int id,int type,String key,int page,RCallback<PoorBean> callback){
        // All four values are passed straight through; page is not tracked here, so the caller
        // chooses which page to ask for next.
        getService().doPoorList(id,type,key,page).enqueue(callback);
    }

    /**
     * 获取帮扶人详情
     * @param mid
     * @param page
     * @param callback
     */
    public static void doGetHelperDetail(int mid,int page,RCallback<HelperDesc> callback){
        getService().doGetHelperDetail(mid,page).enqueue(callback);
    }
    public static void doCancelTwinning(int fp_id,int pk_id,RCallback<CancelHelper> callback){
        getService().doCancelTwinning(fp_id,pk_id).enqueue(callback);
    }
    /**
     * Wraps a string as a text/plain body so that text fields can share one part map with picture
     * bodies; each write and profile method here routes its text fields through it.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
    /**
     * 通知信息
     * @param id
     * @param type
     * @param page
     * @param callback
     */
    public static void doNoticeList(int id,int type,int page,RCallback<Notice> callback){
        getService().doNoticeList(id,type,page).enqueue(callback);
    }
    /**
     * Takes the same arguments as doNoticeList but sends a different request, whose reply is read
     * as NoticeMsg rather than Notice.
     */
    public static void doNoticeMsgList(int id,int type,int page,RCallback<NoticeMsg> callback){
        getService().doNoticeMsgList(id,type,page).enqueue(callback);
    }
    /**
     * 我的收藏列表
     * @param id
     * @param u_type
     * @param type
     * @param page
     * @param callback
     */
    public static void doCollectionInfoList(int id,int u_type,int type,int page,RCallback<CollectionInfo> callback){
        getService().doCollectonList(id, u_type, type, page).enqueue(callback);
    }
    /**
     * 我的收藏帮扶人列表
     * @param id
     * @param u_type
     * @param type
     * @param page
     * @param callback
     */
    public static void doCollectionHelpList(int id,int u_type,int type,int page,RCallback<CollectionHelp> callback){
        getService().doCollectonHelpList(id, u_type, type, page).enqueue(callback);
    }

    /**
     * 请求列表
     * @param id
     * @param type
     * @param page
     * @param callback
     */
    public static void doAppealList(int id,int type,int page,RCallback<CommonBean<HelpCricle>> callback){
        getService().doAppealList(id,type,page).enqueue(callback);
    }

    /**
     * 意见反馈
     * @param id
     * @param content
     * @param tel
     * @param callback
     */
    public static void doFeedback(int id,String content,String tel,RCallback<FeedbackResult> callback){
        getService().doFeedback(id, content, tel).enqueue(callback);
    }
    public static void doAcountInfo(int id,int type,RCallback<Person> callback){
        getService().doAcountInfo(id,type).enqueue(callback);
    }
    public static void doModifyPerson(int id,int type,String image,String edu,int age,String roots,String minori,RCallback<Member> callback){
        // Text fields go in first; type, id and age are turned into text by concatenation, e.g.
        // age 35 becomes the part "35".
        Map<String,RequestBody> map=new HashMap<>();
        map.put("educated",toRequestBody(edu));
        map.put("roots",toRequestBody(roots));
        map.put("minorities",toRequestBody(minori));
        map.put("type", toRequestBody("" + type));
        map.put("id",toRequestBody(""+id));
        map.put("age",toRequestBody("" + age));

        // When image is null, only the six text parts are sent.
        if (image!=null){

            String url=image;
            url=url.replaceAll("file://","");
            File file=new File(url);
            // Unlike the list uploads above, the file is checked first; a path that does not exist
            // is skipped and the edit is sent without a picture.
            if (file.exists()){
                RequestBody fileBody=RequestBody.create(MediaType.parse("image/png"),file);
                // Only one picture is sent, so the key has no index: placed inside name="..." it
                // gives name="image"; filename="pp.png".
                String filename="image\"; filename=\"pp.png\"";
                map.put(filename, fileBody);
            }

        }
        getService().doModifyPerson(map).enqueue(callback);
    }
    /**
     * time is forwarded as given with no format check here, and the reply arrives wrapped in
     * CommonBean.
     */
    public static void doGetPeopleOverview(String time,RCallback<CommonBean<PeopleOverview>> callback){
        getService().doGetPeopleOverview(time).enqueue(callback);
    }

    public static void doGetMoneyOverview(String time,RCallback<CommonBean<MoneyOverview>> callback){
        getService().doGetMoneyOverview(time).enqueue(callback);
    }
    /**
     * 获取帮扶人信息
     * @param id
     */
    public static void doMgrHelperInfo(int id,RCallback<HelperDesc> callback){
        getService().doMgrHelperInfo(id).enqueue(callback);
    }

    /**
     * 获取个人信息
     * @param id
     * @param callback
     */
    public static void doMgrAcountInfo(int id,RCallback<ViewMember> callback){
        getService().doMgrAcountInfo(id).enqueue(callback);
    }

    /**
     * 获取报告列表
     * @param id
     * @param type
     * @param page
     * @param callback
     */
    public static void doMgrReportList(int id,int type,int page,RCallback<HelperDesc> callback){
        getService().doMgrReportList(id, type, page).enqueue(callback);
    }

    /**
     * 获取报告详情
     * @param id
     * @param callback
     */
    public static void doMgrReportDetail(int id,RCallback<ReportDetail> callback){
        getService().doMgrReportDetail(id).enqueue(callback);
    }
    public static void doMgrBHelperDesc(int id,RCallback<BfDetail> callback){
        getService().doMgrBHelperDesc(id).enqueue(callback);
    }
    public static void doMgrBfDesc(int id,RCallback<BfInfo> callback){
        getService().doMgrBfDesc(id).enqueue(callback);
    }
    /**
     * Takes pid and page, while the other doMgr lookups take a single id.
     */
    public static void doMgrHelperDesc(int pid,int page,RCallback<HelperDesc> callback){
        getService().doMgrHelperDesc(pid, page).enqueue(callback);
    }
    public static void doMgrlegerDetail(int id,RCallback<LegerDetail> callback){
        getService().doMgrlegerDetail(id).enqueue(callback);
    }
    /**
     * 获取帮扶人列表
     * @param mid
     * @param type
     * @param keywords
     * @param page
     * @param callback
     */
    public static void doGetHelperList(int mid,String type,String keywords,int page,RCallback<MgrHelper> callback){
        // type is a String here, while the other list requests take an int, and it is sent exactly
        // as given.
        getService().doGetHelperList(mid, type, keywords, page).enqueue(callback);
    }
}

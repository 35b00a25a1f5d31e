/*
 * Sends the home-screen requests: totals, banners, help posts and their details, comments and
 * likes, news lists and details, and publishing a help post. Each method asks the generator for a
 * service and enqueues one call, so replies reach the given callback later and no state is kept
 * here. Only doPublishHelp builds a multipart map, combining plain-text fields made by
 * toRequestBody with local pictures as PNG bodies.
 */
package com.velritor.fp.internet;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.velritor.fp.activity.PublishHelpActivity;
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
import com.velritor.fp.point.InterHome;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.service.ServiceGenerator;
import com.velritor.fp.view.banner.BannerItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeInternet {

    /**
     * A service is requested anew on every call; this class holds no reference to it.
     */
    private static InterHome getService(){
       return ServiceGenerator.getInstance().create(InterHome.class);
    }

    /**
     * 获取首页总统计数据
     * @param callback
     */
    public static void doGetTotalCount(RCallback<CommonBean<TotalCount>> callback){
            getService().doGetCountInfo().enqueue(callback);
    }

    /**
     * 获取首页镇滚动图片
     */
    public static void doGetIndexBanner(int uid,String type,RCallback<CommonListBean<BannerItem>> callback){
        // uid and type are forwarded as given; banners come back as a CommonListBean rather than a
        // CommonBean.
        getService().doGetIndexBanner(uid,type).enqueue(callback);
    }

    /**
     * 获取滚动帮助信息
     * @param callback
     */
    public static void doGetIndexLoveCircle(int page,RCallback<CommonBean<HelpCricle>> callback){
        getService().doGetIndexCricle(page).enqueue(callback);
    }

    /**
     * 首页获取帮扶信息详情
     * @param id
     * @param uid
     * @param callback
     */
    public static void doGetIndexHelpDetail(int id,int uid,int utype,RCallback<CommonBean<HelperDetail>> callback){
        getService().doGetHelpDetail(id,uid,utype).enqueue(callback);
    }
    /**
     * 获取评论列表
     * @param id
     * @param callback
     */
    public static void doGetCommentList(String id,int page,RCallback<CommonBean<ApproveData>> callback){
        getService().doGetCommentList(id,page).enqueue(callback);
    }
    /**
     *  评论点赞
     * @param pid
     * @param i_id
     * @param com_id
     * @param type
     * @param content
     * @param callback
     */
    public static void  doApproveComment(String pid,String i_id,String com_id,String type,String content,RCallback<CommonBean<CommonStatus>> callback){
        // All five values are strings and are forwarded unchanged, so any number conversion is
        // left to the caller.
        getService().doApproveComment(pid,i_id,com_id,type,content).enqueue(callback);
    }
    /**
     * 新闻返回bannner
     * @param callback
     */
    public static void doNewsBanner(RCallback<CommonBean<NewsBanner>> callback){
        getService().doGetNewsBanner().enqueue(callback);
    }
    /**
     * 获取新闻
     * @param type
     *@param callback
     */
    public static void doGetNewsList(int type,int uid,int utype,int page,RCallback<CommonBean<NewsData>> callback){
        getService().doGetNews(type,uid,utype,page).enqueue(callback);
    }

    /**
     * 获取新闻详情
     * @param id
     * @param callback
     */
    public static void doNewDetailt(String id,RCallback<CommonBean<NewsData.InfoEntity>> callback){
        getService().doGetNewsDetail(id).enqueue(callback);
    }
    public static void getNewsInfo(){

    }

    /**
     * Does the same text/plain wrapping as HelperInternet.toRequestBody, as a separate copy for
     * this class.
     */
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
    public static void doPublishHelp(String title,String content,String pid,String type,int id,List<PublishHelpActivity.ImageBlock> imgs,RCallback<CommonBean<PublishResult>> callback){
        // Unlike the helper uploads, pid and type arrive as strings and are wrapped directly; only
        // id needs concatenation, e.g. id 7 becomes the part "7".
        Map<String,RequestBody> map=new HashMap<>();
        map.put("title", toRequestBody(title));
        map.put("content",toRequestBody(content));
        map.put("pid",toRequestBody(pid));
        map.put("type",toRequestBody(type));
        map.put("id",toRequestBody(""+id));
        // With a null or empty list, only the five text parts are sent.
        if (imgs!=null&&imgs.size()>0){
            for(int i=0;i<imgs.size();i++){
                PublishHelpActivity.ImageBlock p=imgs.get(i);
                String url=p.getUrl().replaceAll("file://", "");
                File file=new File(url);
                RequestBody fileBody=RequestBody.create(MediaType.parse("image/png"), file);
               // The embedded quotes make image 0 read name="image0"; filename="pp.png" once
               // placed inside name="..."; the index keeps each picture's key distinct in the map.
               String filename="image"+i+"\"; filename=\"pp.png\"";
                map.put(filename, fileBody);
            }
        }
        getService().doPublishHelp(map).enqueue(callback);
    }
}

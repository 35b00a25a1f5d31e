/*
 * Sends the account and person requests: verification codes, login, register, password reset,
 * collections, helper and needy lookups, and profile and avatar uploads. Every method obtains the
 * person service from the generator and enqueues one call, so replies reach the callback later and
 * nothing is stored here. Some methods take varargs String params read by position.
 * doGetFromInternet, doDealUserInfo and doUpdateUserInfo choose which request to send from an int
 * type; a type that matches no branch sends nothing and the callback is never called.
 */
package com.velritor.fp.internet;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CollectionData;
import com.velritor.fp.data.CollectionStatus;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.CommonListBean;
import com.velritor.fp.data.CommonStatus;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.Helper;
import com.velritor.fp.data.HelperDetail;
import com.velritor.fp.data.LoginStatus;
import com.velritor.fp.data.NeedyDetail;
import com.velritor.fp.data.User;
import com.velritor.fp.data.VerfyStatus;
import com.velritor.fp.point.InterPerson;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.service.ServiceGenerator;

import java.io.File;

public class PersonInternet {

    /**
     * Selectors for the type argument: NET_VERFITY, NET_LOGIN_OUT and NET_FEEDBACK are switched on
     * in doGetFromInternet, and NET_GET_USERINFO is compared in doDealUserInfo.
     */
    public static final int NET_VERFITY=1;
    public static final int NET_GET_USERINFO=2;
    public static final int NET_UPDATE_USERINFO=3;
    public static final int NET_LOGIN_OUT=4;
    public static final int NET_FEEDBACK=5;

    /**
     * 获取验证码
     * @param tel
     * @param type
     * @param callback
     */
    public  static void doGetVerfyCode(String tel,int type,RCallback<CommonBean<VerfyStatus>> callback){
        getService().doGetVcode(tel ,type).enqueue(callback);
    }

    /**
     * 登录
     * @param callback
     * @param params
     */
    public static void doLogin(RCallback<CommonBean<LoginStatus>> callback,String... params){
        // params must hold at least three strings, used in order as the three login arguments;
        // extra entries are ignored, and fewer throw ArrayIndexOutOfBoundsException before any
        // call is made.
        ServiceGenerator.getInstance()
                .create(InterPerson.class).doLogin(params[0],params[1],params[2]).enqueue(callback);
    }
    
    /**
     * No service is cached: each call asks the generator again, as do the methods that call
     * ServiceGenerator directly.
     */
    private static InterPerson getService(){
        return ServiceGenerator.getInstance().create(InterPerson.class);
    }

    /**
     * 扶贫项目，收藏或取消天藏
     * params: id
     * type
     * code
     * utype
     * @param callback
     */
    public static void doCollectOrCancle(String id,String type,String code,String utype,RCallback<CommonBean<CollectionStatus>> callback){
        // One request covers both collecting and cancelling; this method does not choose between
        // them but forwards id, type, code and utype unchanged.
        ServiceGenerator.getInstance().create(InterPerson.class)
                .doCollectionOrCancle(id,type,code,utype).enqueue(callback);
    }

    /**
     * 获取扶贫项目收藏列表
     * @param code
     * @param utype
     * @param p
     * @param callback
     */
    public static void doGetCollcetionList(int code,String utype,int p,RCallback<CommonListBean<CollectionData>> callback){
        ServiceGenerator.getInstance().create(InterPerson.class)
                .doGetCollectionList(code,utype,p).enqueue(callback);
    }

    /**
     * 找帮扶人
     * @param id
     * @param callback
     */
    public static void doGetHleperInfo(int id,RCallback<CommonBean<HelperDetail>> callback){
        ServiceGenerator.getInstance().create(InterPerson.class).doGetHelperInfo(id).enqueue(callback);
    }

    /**
     * 获取帮扶人列表
     * @param code
     * @param utype
     * @param keyword
     * @param p
     * @param callback
     */
    public static  void doGetHelperList(int code,String utype,String keyword,int p,RCallback<CommonListBean<Helper>> callback){
        ServiceGenerator.getInstance().create(InterPerson.class).doGetHelperList(code,utype,keyword,p).enqueue(callback);
    }

    /**
     * 我的帮扶人，信息
     * @param code
     * @param callback
     */
    public static void doGetNeedyDetail(int code,RCallback<CommonBean<NeedyDetail>> callback){
        getService().doGetNeedyDetail(code).enqueue(callback);
    }

    /**
     * 假如是我是贫困户，我的帮扶人列表
     * @param code
     * @param utype
     * @param keyword
     * @param p
     * @param callback
     */
    public static void doGetNeedyList(int code,int utype,String keyword,int p,RCallback<CommonBean<HelpedPerson>> callback){
        ServiceGenerator.getInstance().create(InterPerson.class).doGetNeedyList(code,utype,keyword,p).enqueue(callback);
    }

    /**
     *上传修改个人信息的头像
     * @param id
     * @param path
     * @param callback
     */
    public static void doUploadPersonInfo(String education,String age,String residence,String badge,String id,String path,RCallback<CommonBean<CommonStatus>> callback){
        RequestBody file=  RequestBody.create(MediaType.parse("image/*"), new File(path));
        getService().uploadImage(education,age,residence,badge,id,file).enqueue(callback);
    }
    public static void doRegister(RCallback<CommonBean> callback,String... params){
        // Like doLogin, params needs at least three entries, read in order as the three
        // registration arguments.
        ServiceGenerator.getInstance().create(InterPerson.class).doRegister(params[0],params[1], params[2]).enqueue(callback);
    }

    public static void doPsdReset(RCallback<CommonBean> callback,String... params){
        // params needs at least three entries, read in order as the three arguments of the
        // password change request.
        ServiceGenerator.getInstance().create(InterPerson.class).doModifyPsd(params[0],params[1],params[2]).enqueue(callback);
    }

    public static void doGetFromInternet(int type,RCallback<CommonBean> callback,String... params){
        InterPerson personClass=ServiceGenerator.getInstance().create(InterPerson.class);
        // NET_VERFITY and NET_FEEDBACK each read params[0] and params[1], and NET_LOGIN_OUT reads
        // none; any other type, such as NET_GET_USERINFO, falls to default, sends nothing and
        // leaves callback uncalled.
        switch (type){
            case NET_VERFITY:
                personClass.doGetVcode(params[0],params[1]).enqueue(callback);
                break;

            case NET_LOGIN_OUT:
                personClass.doLoginOut().enqueue(callback);
                break;
            case NET_FEEDBACK:
                personClass.doFeedback(params[0],params[1]).enqueue(callback);
                break;
            default:break;
        }
    }

    /**
     * 获取修改本地存储的信息
     * @param type
     * @param callback
     * @param params
     */
    public static void doDealUserInfo(int type,RCallback<CommonBean<User>> callback,String... params){
        InterPerson personClass=ServiceGenerator.getInstance().create(InterPerson.class);
        // Only NET_GET_USERINFO sends a request, with params[0] as its sole argument; other types
        // return at once.
        if (type==PersonInternet.NET_GET_USERINFO){
            personClass.doGetUserInfo(params[0]).enqueue(callback);
        }

    }

    /**
     * 修改用户信息（头像，昵称，性别）
     * @param type
     * @param callback
     * @param params
     */
    public static void doUpdateUserInfo(int type,RCallback<CommonBean> callback,String... params){
        InterPerson personClass=ServiceGenerator.getInstance().create(InterPerson.class);
        // The four checks are independent ifs; whichever constant equals type sends params[0] as
        // the new value, and a type matching none of them sends nothing.
        if (type==Constant.VLAUE.MODIFY_TYPE_AVATAR){
            personClass.doUpdateUserAvatar(params[0]).enqueue(callback);
        }
        if (type==Constant.VLAUE.MODIFY_TYPE_INVITE_CODE){
            personClass.doUpdateUserCode(params[0]).enqueue(callback);
        }
        if (type==Constant.VLAUE.MODIFY_TYPE_NICKNAME){
            personClass.doUpdateUserNickname(params[0]).enqueue(callback);
        }
        if (type==Constant.VLAUE.MODIFY_TYPE_SEX){
            personClass.doUpdateUserSex(params[0]).enqueue(callback);
        }
    }

    /**
     * 上传头像文件
     * @param avatarFile
     * @param callback
     */
    public static void doUploadAvatarFile(File avatarFile,RCallback<CommonBean> callback){
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), avatarFile);
        InterPerson personClass=ServiceGenerator.getInstance().create(InterPerson.class);
        personClass.doUploadAvatar(body).enqueue(callback);
    }
}

/*
 * Declares Retrofit calls for login, verification codes, profile edits and collection lists,
 * mixing index.php paths whose c and m values pick an action with bare paths such as member/edit.
 * Each returns an unexecuted Call, and the parameter annotation decides the encoding: @Field
 * builds a form body, @Query extends the URL, @Body hands a HashMap to the configured converter,
 * and @Part builds multipart sections. Because every path is relative, where it resolves depends
 * on the base URL the Retrofit instance is built with.
 */
package com.velritor.fp.point;

import com.squareup.okhttp.RequestBody;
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
import com.velritor.fp.data.Version;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public interface InterPerson {

    /**
     * All four values are sent as strings.
     */
    @GET("index.php?c=admin&m=keep_do")
    Call<CommonBean<CollectionStatus>> doCollectionOrCancle(@Query("id") String id, @Query("type") String type,
    		@Query("uid") String uid,
    		@Query("utype") String utype);

    /**
     * Posts content and telephone to the bare path feedback, unlike HelperAccounts.doFeedback,
     * which uses index.php with id, content and contact.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<CommonBean> doFeedback(@Field("content") String content, @Field("telephone") String telephone);

    /**
     * 收藏查看列表[精准扶贫]
     *
     * @param userId
     * @param id     1被帮扶人2项目
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=keep")
    Call<CommonListBean<CollectionData>> doGetCollectionList(@Field("id") int userId,
                                                             @Field("type") String id,
                                                             @Field("page")
                                                             int page);

    /**
     * 被帮扶详情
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
    Call<CommonListBean<Helper>> doGetHelperList(@Field("id") int id,
                                                 @Field("type") String type,
                                                 @Field("keyword") String keyword,
                                                 @Field("page") int page);

    /**
     * 被帮扶人详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=poor_xq")
    Call<CommonBean<NeedyDetail>> doGetNeedyDetail(@Field("id") int id);

    /***
     * 被帮扶列表;有identification属性
     * @param id  用户编号
     * @param type  本人加入 1    本人未加入 0
     * @param keyword 模糊查询
     * @param page  0 起始
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=admin&m=poor_people")
    Call<CommonBean<HelpedPerson>> doGetNeedyList(@Field("id") int id,
                                                  @Field("type") int type,
                                                  @Field("keyword") String keyword,
                                                  @Field("page") int page);

    /**
     * 根据用户名获取用户信息
     *
     * @param username
     * @return
     */
    @FormUrlEncoded
    @POST("member/get")
    Call<CommonBean<User>> doGetUserInfo(@Field("username") String username);

    /**
     * 用户信息
     *
     * @param parmas
     * @return
     */
    @POST("integral/get")
    Call<CommonBean> doGetUserScore(@Body HashMap<String, Object> parmas);

    /**
     * 获取验证码
     *
     * @param phone
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=install&m=bcode")
    Call<CommonBean<VerfyStatus>> doGetVcode(@Field("phone") String phone, @Field("type") int type);

    /**
     * Overloads doGetVcode by parameter types: (String, int) resolves to the index.php bcode
     * action above and (String, String) to member/vcode/send, so doGetVcode(phone, 1) and
     * doGetVcode(name, "1") hit different paths.
     */
    @FormUrlEncoded
    @POST("member/vcode/send")
    Call<CommonBean> doGetVcode(@Field("username") String username, @Field("type") String type);

    /**
     * 请求版本号
     *
     * @return
     */
    @POST("version/check")
    Call<CommonBean<Version>> doGetVersion(@Body HashMap<String, Object> params);


    /**
     * 登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?c=install&m=register")
    Call<CommonBean<LoginStatus>> doLogin(@Field("phone") String phone,
    		@Field("type") String type,
    		@Field("code") String code);

    /**
     * Has no parameters and no form annotation, so the POST carries an empty body.
     */
    @POST("logout.do")
    Call<CommonBean> doLoginOut();

    /**
     * doModifyPsd and doRegister send the same three form fields and differ only in path, so
     * swapping one call for the other changes the server action without any type error.
     */
    @FormUrlEncoded
    @POST("member/password/modify")
    Call<CommonBean> doModifyPsd(@Field("username") String username, @Field("password") String password, @Field("vercode") String vercode);

    @FormUrlEncoded
    @POST("member/register")
    Call<CommonBean> doRegister(@Field("username") String username, @Field("password") String password, @Field("vercode") String vercode);

    /**
     * 修改头像
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/edit")
    Call<CommonBean> doUpdateUserAvatar(@Field("avatar") String avatarString);

    /**
     * 保存邀请码
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("member/save/invited")
    Call<CommonBean> doUpdateUserCode(@Field("invited") String code);

    /**
     * member/edit is shared by doUpdateUserAvatar, doUpdateUserNickname and doUpdateUserSex; each
     * sends only its one field, so changing two values takes two calls.
     */
    @FormUrlEncoded
    @POST("member/edit")
    Call<CommonBean> doUpdateUserNickname(@Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("member/edit")
    Call<CommonBean> doUpdateUserSex(@Field("sex") String sex);

    /**
     * The part name carries its own quote and filename, so the part header reads name="image";
     * filename="avatar.jpg" and the part is sent as a file whose bytes and media type come from
     * the RequestBody.
     */
    @Multipart
    @POST("member/avatar/upload")
    Call<CommonBean> doUploadAvatar(@Part("image\"; filename=\"avatar.jpg") RequestBody file);

    /**
     * Multipart update to the same user_update action as HelperAccounts.doModifyPerson, but with
     * fixed parts: the five String values are turned into parts by the Retrofit instance's
     * converters, while image is passed through as the given RequestBody with no filename.
     */
    @Multipart
    @POST("index.php?c=user&m=user_update")
    Call<CommonBean<CommonStatus>>  uploadImage(@Part("educated") String educated,
                                                @Part("age") String age,
                                                @Part("roots") String roots,
                                                @Part("minorities") String minorities,
                                                @Part("id")String id,
                                                @Part("image") RequestBody file);

}

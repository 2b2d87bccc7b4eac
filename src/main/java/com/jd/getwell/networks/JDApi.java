/*
 * Declares the backend's HTTP API as a Retrofit service interface. Each method stands for one
 * endpoint and returns a Call, which the caller runs synchronously or enqueues. Request bodies are
 * serialized from the params objects, and responses are read into JDCallbackBean wrappers by the
 * converter of the Retrofit instance that creates the interface. Every path starts with a slash,
 * so Retrofit resolves it against the host of the base URL and drops any path segment that the
 * base URL carries. JDNetClient.createApi builds instances of this interface through
 * Retrofit.create.
 */
package com.jd.getwell.networks;

import com.jd.getwell.networks.beans.CourseBean;
import com.jd.getwell.networks.beans.DeviceConf;
import com.jd.getwell.networks.beans.ExerciseType;
import com.jd.getwell.networks.beans.FirmwareVersion;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.OssTempToken;
import com.jd.getwell.networks.beans.Records;
import com.jd.getwell.networks.beans.ReportBean;
import com.jd.getwell.networks.beans.SignUpBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.beans.V2Report;
import com.jd.getwell.networks.params.BindParams;
import com.jd.getwell.networks.params.BindUserParams;
import com.jd.getwell.networks.params.ChangePasswordParams;
import com.jd.getwell.networks.params.CheckParams;
import com.jd.getwell.networks.params.GetCourseDetailDataParams;
import com.jd.getwell.networks.params.LoginParams;
import com.jd.getwell.networks.params.NewSignUpParams;
import com.jd.getwell.networks.params.OauthLoginParams;
import com.jd.getwell.networks.params.RecordsParams;
import com.jd.getwell.networks.params.ResetPasswordParams;
import com.jd.getwell.networks.params.SendCaptchaParams;
import com.jd.getwell.networks.params.SignUpParams;
import com.jd.getwell.networks.params.UpdateInfoParams;
import com.jd.getwell.networks.params.UploadAerobicParams;
import com.jd.getwell.networks.params.UploadBenchParams;
import com.jd.getwell.networks.params.UploadMuscleParams;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Two methods share the signUp path and differ only in body and response type. The two uploadData
 * overloads are told apart by the static type of their argument, aerobic params or muscle params.
 * The bind method posts to the verifyCode endpoint. Methods with no parameters, such as
 * getUserInfo and getLatestFirmwareVersion, send either an empty POST or a plain GET that carries
 * only the headers added by the HTTP client. Whether a method uses GET or POST follows its
 * annotation, not its name.
 */
public interface JDApi {
    /**
     * 登录
     */
    @POST("/api/personal/user/login")
    Call<JDCallbackBean<UserBean>> login(@Body LoginParams bean);
    /**
     * 第三方登录
     */
    @POST("/api/personal/user/oauthLogin")
    Call<JDCallbackBean<UserBean>> oauthLogin(@Body OauthLoginParams bean);
    /**
     * 注册
     */
    @POST("/api/personal/user/signUp")
    Call<JDCallbackBean<UserBean>> signUp(@Body SignUpParams bean);
    /**
     * 获取验证码
     */
    @POST("/api/personal/user/sendCaptcha")
    Call<JDCallbackBean> sendCaptcha(@Body SendCaptchaParams bean);
    /**
     * 校验
     */
    @POST("/api/personal/user/check")
    Call<JDCallbackBean> check(@Body CheckParams bean);
    /**
     * 重置密码
     */
    @POST("/api/personal/user/resetPassword")
    Call<JDCallbackBean> resetPassword(@Body ResetPasswordParams bean);
    /**
     * 更改密码
     */
    @POST("/api/personal/user/changePassword")
    Call<JDCallbackBean> changePassword(@Body ChangePasswordParams bean);
    /**
     * 获取用户信息
     */
    @POST("/api/personal/user/getUserInfo")
    Call<JDCallbackBean<UserBean>> getUserInfo();
    /**
     * 更新用户信息
     */
    @POST("/api/personal/user/updateInfo")
    Call<JDCallbackBean<UserBean>> updateInfo(@Body UpdateInfoParams params);

    /**
     * 获取运动类型
     */
    @GET("/api/v2/exercise/exerciseTypes")
    Call<JDCallbackBean<ArrayList<ExerciseType>>> exerciseTypes();
    /**
     * 校验验证码
     */
    @POST("/api/personal/user/verifyCode")
    Call<JDCallbackBean<UserBean>> bind(@Body BindParams params);
    /**
     * 绑定用户
     */
    @POST("/api/personal/user/bindUser")
    Call<JDCallbackBean> bindUser(@Body BindUserParams params);

    /**
     * 获取用户记录
     */
    @POST("/api/report/personal/list")
    Call<JDCallbackBean<Records>> records(@Body RecordsParams params);

    /**
     *
     * @return - 获取固件版本
     */
    @POST("/api/version/getLatestFirmwareVersion")
    Call<JDCallbackBean<FirmwareVersion>> getLatestFirmwareVersion();

    /**
     *
     * @return - 获取 OSS 上传Token
     */
    @GET("/api/oss/getOssTempToken")
    Call<JDCallbackBean<OssTempToken>> getOssTempToken();
    /**
     *
     * @return - 获取用户获取设备配置信息
     */
    @GET("/api/personal/user/conf")
    Call<JDCallbackBean<DeviceConf>> getUserDevicesConf();
    /**
     * 新注册
     */
    @POST("/api/personal/user/signUp")
    Call<JDCallbackBean<SignUpBean>> sginUp(@Body NewSignUpParams bean);
    /**
     * 上传有氧运动数据
     */
    @POST("/api/report/aerobicReport/uploadData")
    Call<JDCallbackBean<ReportBean>> uploadData(@Body UploadAerobicParams params);


    /**
     * 上传肌力数据
     */
    @POST("/api/report/resistanceReport/uploadData")
    Call<JDCallbackBean<ReportBean>> uploadData(@Body UploadMuscleParams params);

    /**
     * 获取课程
     */
    @POST("/api/course/get")
    Call<JDCallbackBean<CourseBean>> getCourseDetailData(
            @Body GetCourseDetailDataParams params);

    /**
     * 上传 bench 数据
     */
    @POST("/api/report/bench/uploadData")
    Call<JDCallbackBean> uploadBenchData(@Body UploadBenchParams params);

    /**
     * 获取报告
     */
    @GET("/api/v2/report/")
    Call<JDCallbackBean<V2Report>> report();
}

package com.jd.getwell.networks.params;

/**
 * Profile update fields. All of them are boxed or strings, so any value left unset stays null.
 */
public class UpdateInfoParams {
    public String nickName; // 用于服务器端服务消息 ：腾讯 云 手机号：peoplename  微信登陆：nickName QQ ：nick 我们的自有账户新增注册时使用用户名
    public String birthday;//  时间格式yyyy-MM-dd
    public Integer sex ;//  性别 0 未知 1男 2：女
    public Integer type ;//  更新用户信息类型 1包括性别 生日 2 不包括性别和生日
    public String avatar ;
    public Float height;
    public Float weight;

}

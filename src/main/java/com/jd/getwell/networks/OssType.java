package com.jd.getwell.networks;

/**
 * Chooses the object key prefix used by OssNetClient.
 */
public enum  OssType {
    AVATAR,//用户头像
    MUSCLE, //肌力运动
    AEROBIC,//有氧运动
    COURSE//课程
}

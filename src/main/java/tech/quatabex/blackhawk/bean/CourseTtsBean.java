package tech.quatabex.blackhawk.bean;

/*课程的tts配置*/
public class CourseTtsBean {
    /**
     * 组（step）开始前提示
     * "即将开始热身，保持匀速"
     * "即将开始主训，保持匀速"
     * "即将开始恢复，保持正常座姿"
     */
    public String stageName;
    /**
     * 动作（action）开始前提示
     * "下面开始DB练习，请你做"
     * "下面开始CM练习，请你做"
     * "当前是第一次练习，本次训练一共进行二次"
     * "本次练习采用搭快速强度踩力踏，跟我做"
     * "本动作建议保持心率105至115"
     */
    public String motionName;
    /**
     * 参考exercise_tips_summary字段
     */
    public String exerciseTipsSummary;
    /**
     * 1: 次数
     * d: 秒
     * d: 米
     * d: 大卡
     */
    public int exerciseDurationUnit;
    /**
     * 对应动作（action）下一次训练的运动量
     * action中的一次训练可以填次数（次）、时长（秒）、距离（米）、大卡（千卡）
     */
    public double exerciseDuration;
    /**
     * "心率控制，心率在105-115之间"
     * "心率控制，心率超过125上下浮动5"
     * "根据你的体重，本次预估消耗85大卡"
     * "0" 表示不播放改tts
     */
    public double targetHr;
    /**
     * 0 表示不播放改tts
     * 播放 targetHr 内容持续时间
     */
    public int targetHrDuration;
    /**
     * "腕氧控制，腕氧在65%-75%之间"
     * "腕氧控制，腕氧超过65%上下浮动3%",
     */
    public double targetSmo2;
    /**
     * Duration for playing the targetSmo2 prompt, used the same way as targetHrDuration.
     */
    public int targetSmo2Duration;
    /**
     * 执行总组数
     */
    public int onceDuration;
    /**
     * 组数
     */
    public int groups;
    /**
     * 组与组之间的休息时间
     */
    public double restDuration;
    /**
     * 单位（s,m,k）
     */
    public int restDurationUnit;
    /**
     * Number of times the stage runs.
     */
    public int stageTimes;
    /**
     * 新组开始
     */
    public boolean isNewStage;
    /**
     * 动作拍子
     */
    public int motionBeat;

}

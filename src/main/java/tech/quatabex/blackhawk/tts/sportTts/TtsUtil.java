/*
 * Routes spoken workout prompts to one helper chosen by language and sport. The single shared
 * instance registers itself on the default EventBus when it is built. initTts must run first to
 * pick the helper, using English versus other language and the mapped exercise code. After that,
 * the sport, data, battery and course-beat calls forward to the helper. Most calls do nothing
 * while no helper is set. Both onDestroy and a DesTts event tear the helper down, unregister the
 * instance and clear the shared reference, so the next instance() call builds and registers a
 * fresh object.
 */
package tech.quatabex.blackhawk.tts.sportTts;

import android.app.Activity;

import com.jd.getwell.Constants;
import com.jd.getwell.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.quatabex.blackhawk.bean.DesTts;
import tech.quatabex.blackhawk.bean.TrainDataBean;
import tech.quatabex.blackhawk.tts.sportTts.cn.CycleTtsUtilZh;
import tech.quatabex.blackhawk.tts.sportTts.cn.MuscleTtsUtilZh;
import tech.quatabex.blackhawk.tts.sportTts.cn.RunningTtsUtilZh;
import tech.quatabex.blackhawk.tts.sportTts.en.CycleTtsUtilEn;
import tech.quatabex.blackhawk.tts.sportTts.en.MuscleTtsUtilEn;
import tech.quatabex.blackhawk.tts.sportTts.en.RunningTtsUtilEn;
import tech.quatabex.blackhawk.ui.listeners.MapTrainStageProgressInterface;
import tech.quatabex.blackhawk.ui.view.ITrainView;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;

public class TtsUtil {

    /**
     * The active helper. It is null before initTts and after teardown, which turns most forwarding
     * methods into no-ops.
     */
    private BaseTtsUtil baseTtsUtil;
    /**
     * Raw exercise number passed to initTts. Several methods map it through ExerciseNoUtils again
     * on each call to choose which cast to apply.
     */
    private int exerciseNo;
    /**
     * Shared instance. Teardown sets it back to null so that instance() creates a new one later.
     */
    private static TtsUtil util;


    /**
     * Creates the instance lazily, checking for null both before and inside the class lock, so
     * concurrent first calls build only one object.
     */
    public static TtsUtil instance() {
        if (util == null) {
            synchronized (TtsUtil.class) {
                if (util == null) {
                    util = new TtsUtil();
                }
            }
        }
        return util;
    }

    private TtsUtil() {
        // Registering here lets onDesTts receive DesTts events; teardown unregisters it again.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化TTS
     * @param mExerciseNo 运动类型
     * @param activity 上下文
     * @param findParentView 运动视图
     */
    public void initTts(int mExerciseNo, Activity activity, ITrainView findParentView) {
        // The number is stored even when its mapped code matches none of the branches below.
        this.exerciseNo = mExerciseNo;
        // 2001 跑步, 2004 骑行, 3001 肌肉, 1001 无播报
        if (LanguageUtils.isEnglish()) {
            // Each mapped code selects one helper; for example, a number that ExerciseNoUtils maps
            // to 2004 on an English device selects CycleTtsUtilEn. A mapped code other than the
            // four leaves baseTtsUtil as it was, so a helper from an earlier call may be reused.
            if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 2001) {
                baseTtsUtil = RunningTtsUtilEn.instance();
            } else if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 2004) {
                baseTtsUtil = CycleTtsUtilEn.instance();
            } else if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 3001) {
                baseTtsUtil = MuscleTtsUtilEn.instance();
            } else if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 1001) {
                baseTtsUtil = EmptyTtsUtil.instance();
            }
        } else {
            if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 2001) {
                baseTtsUtil = RunningTtsUtilZh.instance();
            } else if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 2004) {
                baseTtsUtil = CycleTtsUtilZh.instance();
            } else if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 3001) {
                baseTtsUtil = MuscleTtsUtilZh.instance();
            } else if (ExerciseNoUtils.getExerciseNo(mExerciseNo) == 1001) {
                baseTtsUtil = EmptyTtsUtil.instance();
            }
        }
        // Covers a first call whose code matched none of the branches, which leaves the field
        // null.
        if (baseTtsUtil != null) {
            baseTtsUtil.initTtsUtil(activity, findParentView);
        }
    }


    /**
     * 是否完成了引导运动
     */
    public void setSportFinish () {
        if (baseTtsUtil != null) {
            if (LanguageUtils.isEnglish()) {
                // The casts assume the language and mapped code still match those used when
                // initTts picked the helper; otherwise the cast throws ClassCastException. Code
                // 1001, which selects EmptyTtsUtil, gets no call here.
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                    ((RunningTtsUtilEn) baseTtsUtil).setSportFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                    ((MuscleTtsUtilEn) baseTtsUtil).setSportFinish();
                }
                // Written as a separate if rather than else-if, but the codes are distinct, so at
                // most one of the three calls runs.
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
                    ((CycleTtsUtilEn) baseTtsUtil).setSportFinish();
                }
            } else {
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                    ((RunningTtsUtilZh) baseTtsUtil).setSportFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                    ((MuscleTtsUtilZh) baseTtsUtil).setSportFinish();
                }
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
                    ((CycleTtsUtilZh) baseTtsUtil).setSportFinish();
                }
            }
        }
    }

    public void setSportHalfFinish () {
        if (baseTtsUtil != null) {
            if (LanguageUtils.isEnglish()) {
                // Uses the same dispatch as setSportFinish to forward the half-way mark. Code 1001
                // is skipped.
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                    ((RunningTtsUtilEn) baseTtsUtil).setSportHalfFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                    ((MuscleTtsUtilEn) baseTtsUtil).setSportHalfFinish();
                }
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
                    ((CycleTtsUtilEn) baseTtsUtil).setSportHalfFinish();
                }
            } else {
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                    ((RunningTtsUtilZh) baseTtsUtil).setSportHalfFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                    ((MuscleTtsUtilZh) baseTtsUtil).setSportHalfFinish();
                }
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
                    ((CycleTtsUtilZh) baseTtsUtil).setSportHalfFinish();
                }
            }
        }
    }

    /**
     * Forwarded through the base type, so no language or sport check is needed.
     */
    public void updateLocalTTSSwitch(boolean localTTSSwitch) {
        if (baseTtsUtil != null) {
            baseTtsUtil.updateLocalTTSSwitch(localTTSSwitch);
        }
    }


    /**
     * 开始运动训练
     * @param isHrOxy 是否开始心率血氧数据播报
     */
    public void startSport(boolean isHrOxy, boolean isAutoStop, String labelSeats) {
        if (baseTtsUtil != null) {
            if (LanguageUtils.isEnglish()) {
                // Dispatches on the helper's runtime type rather than on the stored code. The
                // muscle helpers take no isAutoStop and EmptyTtsUtil takes no labelSeats. Each
                // helper receives the mapped exercise code, not the raw number.
                if (baseTtsUtil instanceof MuscleTtsUtilEn) {
                    ((MuscleTtsUtilEn) baseTtsUtil).startSport(isHrOxy, ExerciseNoUtils.getExerciseNo(exerciseNo), labelSeats);
                } else if (baseTtsUtil instanceof RunningTtsUtilEn) {
                    ((RunningTtsUtilEn) baseTtsUtil).startSport(isHrOxy, isAutoStop, ExerciseNoUtils.getExerciseNo(exerciseNo), labelSeats);
                } else if (baseTtsUtil instanceof CycleTtsUtilEn) {
                    ((CycleTtsUtilEn) baseTtsUtil).startSport(isHrOxy, isAutoStop, ExerciseNoUtils.getExerciseNo(exerciseNo), labelSeats);
                } else if (baseTtsUtil instanceof EmptyTtsUtil) {
                    ((EmptyTtsUtil) baseTtsUtil).startSport(isHrOxy, isAutoStop, ExerciseNoUtils.getExerciseNo(exerciseNo));
                }
            } else {
                if (baseTtsUtil instanceof MuscleTtsUtilZh) {
                    ((MuscleTtsUtilZh) baseTtsUtil).startSport(isHrOxy, ExerciseNoUtils.getExerciseNo(exerciseNo), labelSeats);
                } else if (baseTtsUtil instanceof RunningTtsUtilZh) {
                    ((RunningTtsUtilZh) baseTtsUtil).startSport(isHrOxy, isAutoStop, ExerciseNoUtils.getExerciseNo(exerciseNo), labelSeats);
                } else if (baseTtsUtil instanceof CycleTtsUtilZh) {
                    ((CycleTtsUtilZh) baseTtsUtil).startSport(isHrOxy, isAutoStop, ExerciseNoUtils.getExerciseNo(exerciseNo), labelSeats);
                } else if (baseTtsUtil instanceof EmptyTtsUtil) {
                    ((EmptyTtsUtil) baseTtsUtil).startSport(isHrOxy, isAutoStop, ExerciseNoUtils.getExerciseNo(exerciseNo));
                }
            }
        }
    }

    /**
     * Runs on the main thread when a DesTts event is posted and performs the same teardown as
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDesTts(DesTts tts) {
        if (baseTtsUtil != null) {
            baseTtsUtil.ondestroy();
            baseTtsUtil = null;
        }
        // Unregistering before clearing util keeps the dropped instance from receiving further
        // events.
        EventBus.getDefault().unregister(this);
        // Clearing the static reference makes instance() build a new object, which registers again
        // in its constructor.
        util = null;
    }


    public void addWords(String content, boolean highPriority) {
        if (baseTtsUtil != null) {
            // Words are queued on the current helper, so calls made before initTts or after
            // destroy are dropped.
            baseTtsUtil.addWords(content, highPriority);
        }
    }

    /**
     * Call this only after initTts has set a helper that is a CourseTts, because the field is cast
     * and used directly.
     */
    public void setInterface(MapTrainStageProgressInterface mapTrainStageProgressInterface) {
        ((CourseTts)baseTtsUtil).setAnInterface(mapTrainStageProgressInterface);
    }

    /**
     * Announces the end of the workout through the sport-specific helper. Code 1001 and any
     * unmatched code do nothing. The casts assume the same language and code as at init.
     */
    public void onSportFinish() {
        if (baseTtsUtil != null) {
            if (LanguageUtils.isEnglish()) {
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                    ((RunningTtsUtilEn) baseTtsUtil).onSportFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
                    ((CycleTtsUtilEn) baseTtsUtil).onSportFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                    ((MuscleTtsUtilEn) baseTtsUtil).onSportFinish();
                }
            } else {
                if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2001) {
                    ((RunningTtsUtilZh) baseTtsUtil).onSportFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 2004) {
                    ((CycleTtsUtilZh) baseTtsUtil).onSportFinish();
                } else if (ExerciseNoUtils.getExerciseNo(exerciseNo) == 3001) {
                    ((MuscleTtsUtilZh) baseTtsUtil).onSportFinish();
                }
            }
        }
    }

    public void setSmo2ElectrcityLower(boolean isPauseTts) {
        // Forwards the SmO2 sensor low-battery notice only while Constants.ELECTRICITY_OPEN is
        // true; otherwise the call is dropped.
        if (baseTtsUtil != null && Constants.ELECTRICITY_OPEN) {
            baseTtsUtil.setSmo2ElectrcityLower(isPauseTts);
        }
    }

    public void setHrElectrcityLower(boolean isPauseTts) {
        // Applies the same flag gate as the SmO2 method, here for the heart-rate sensor.
        if (baseTtsUtil != null && Constants.ELECTRICITY_OPEN) {
            baseTtsUtil.setHrElectrcityLower(isPauseTts);
        }
    }

    public void setSportData(TrainDataBean sportHomeBean, boolean cycleTtsSmo2, int trainStage) {
        if (baseTtsUtil != null) {
            // Muscle helpers receive only SmO2, the flag, elapsed time, total VO2 and oxygen use,
            // through updateSmo2. Running helpers always receive false for the flag, while cycle
            // helpers receive cycleTtsSmo2. oxyConsume is cast to int, which drops any fraction,
            // so 12.9 becomes 12. EmptyTtsUtil receives nothing. sportHomeBean must be non-null
            // whenever a matching helper is set.
            if (LanguageUtils.isEnglish()) {
                if (baseTtsUtil instanceof MuscleTtsUtilEn) {
                    ((MuscleTtsUtilEn)baseTtsUtil).updateSmo2(sportHomeBean.smo2, cycleTtsSmo2, sportHomeBean.lastSportTime, sportHomeBean.totalVo2, (int) sportHomeBean.oxyConsume);
                } else if (baseTtsUtil instanceof RunningTtsUtilEn) {
                    ((RunningTtsUtilEn)baseTtsUtil).setSportData(sportHomeBean.hr, sportHomeBean.smo2, sportHomeBean.totalVo2, false, sportHomeBean.distance, sportHomeBean.pace, (int) sportHomeBean.oxyConsume, sportHomeBean.lastSportTime, trainStage);
                } else if (baseTtsUtil instanceof CycleTtsUtilEn) {
                    ((CycleTtsUtilEn) baseTtsUtil).setSportData(sportHomeBean.hr, sportHomeBean.smo2, sportHomeBean.totalVo2, cycleTtsSmo2, sportHomeBean.distance, sportHomeBean.pace, (int) sportHomeBean.oxyConsume, sportHomeBean.lastSportTime, trainStage);
                }
            } else {
                if (baseTtsUtil instanceof MuscleTtsUtilZh) {
                    ((MuscleTtsUtilZh)baseTtsUtil).updateSmo2(sportHomeBean.smo2, cycleTtsSmo2, sportHomeBean.lastSportTime, sportHomeBean.totalVo2, (int) sportHomeBean.oxyConsume);
                } else if (baseTtsUtil instanceof RunningTtsUtilZh) {
                    ((RunningTtsUtilZh)baseTtsUtil).setSportData(sportHomeBean.hr, sportHomeBean.smo2, sportHomeBean.totalVo2, false, sportHomeBean.distance, sportHomeBean.pace, (int) sportHomeBean.oxyConsume, sportHomeBean.lastSportTime, trainStage);
                } else if (baseTtsUtil instanceof CycleTtsUtilZh) {
                    ((CycleTtsUtilZh) baseTtsUtil).setSportData(sportHomeBean.hr, sportHomeBean.smo2, sportHomeBean.totalVo2, cycleTtsSmo2, sportHomeBean.distance, sportHomeBean.pace, (int) sportHomeBean.oxyConsume, sportHomeBean.lastSportTime, trainStage);
                }
            }
        }
    }

    /**
     * Tells the current helper that device data is present; no argument is passed through.
     */
    public void setDeviceDataTrue() {
        if (baseTtsUtil != null) {
            baseTtsUtil.setDeviceData();
        }
    }

    /**
     * Called directly by the owner. Besides releasing the helper, it unregisters from EventBus and
     * drops the shared instance. Afterwards, most calls on this object do nothing until initTts
     * sets a helper again, and instance() hands out a new object.
     */
    public void onDestroy() {
        if (baseTtsUtil != null) {
            baseTtsUtil.ondestroy();
            baseTtsUtil = null;
        }
        EventBus.getDefault().unregister(this);
        util = null;
    }

    /**
     * The three course-beat methods forward straight to the helper. Unlike onDestroy, they keep
     * both the helper and the EventBus registration.
     */
    public void onCourseBeatDestroy() {
        if (baseTtsUtil != null) {
            baseTtsUtil.onCourseBeatDestroy();
        }
    }

    public void onCourseBeatPause() {
        if (baseTtsUtil != null) {
            baseTtsUtil.onCourseBeatPause();
        }
    }

    public void onCourseBeatResume() {
        if (baseTtsUtil != null) {
            baseTtsUtil.onCourseBeatResume();
        }
    }
}

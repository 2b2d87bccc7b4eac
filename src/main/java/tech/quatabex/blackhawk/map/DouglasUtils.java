/*
 * Cleans one batch of location points for track drawing, where the first point of each batch is
 * the start carried over from the previous batch. filterTrack checks whether any later point looks
 * good by speed or accuracy. Batches with none are parked in a static backlog, and once that
 * backlog holds five points it is processed in place of a batch. Survivors are split wherever
 * neighbours are more than abNormalDis metres apart. A single segment only loses consecutive
 * repeats, while several are merged and thinned, and results under four points are padded. All
 * working lists are static and shared, so calls must not overlap and init must run before a new
 * track.
 */
package tech.quatabex.blackhawk.map;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.bean.LatLngBean;

/**
 * 轨迹点过滤与抽稀工具类
 */

public class DouglasUtils {

    /**
     * 相邻两个点的最大距离
     */
    public static int abNormalDis = 15;
    /**
     * Stored by init, where only the value 2004 changes behaviour, by choosing the larger gap
     * threshold.
     */
    private static int exerciseNo;
    /**
     * 当前处理的所有点集合
     */
    private static List<LatLngBean> curLatLngBeans = new ArrayList<>();

    /**
     * 点集分段保存
     */
    private static List<List<LatLngBean>> listHashMap = new ArrayList<>();

    /**
     * 误差点集合
     */
    private static List<LatLngBean> errorLatLngBeans = new ArrayList<>();
    /**
     * 定位精度标准值
     */
    private static int standardAccuracy = 40;
    /**
     * 异常点数量上限
     */
    private static int errorPoints = 5;

    /**
     * 初始化数据
     *
     * @param exerciseNo
     */
    public static void init(int exerciseNo) {
        // Sets abNormalDis per track and empties the carried backlog; the initial value 15 only
        // holds until the first call.
        DouglasUtils.exerciseNo = exerciseNo;

        if (DouglasUtils.exerciseNo == 2004) {
            abNormalDis = 35;
        } else {
            abNormalDis = 25;
        }
        errorLatLngBeans.clear();
    }


    /**
     * 过滤轨迹点集合
     *
     * @param allLatLngBeans
     */
    public static List<LatLngBean> filterTrack(List<LatLngBean> allLatLngBeans) {
        // Both shared lists are rebuilt per call; curLatLngBeans starts as a copy so later steps
        // can shrink it without touching the caller's batch.
        listHashMap.clear();
        curLatLngBeans.clear();
        curLatLngBeans.addAll(allLatLngBeans);    //初始所有点集合
        // Index 0 is the carried-over start point and is never judged; an empty batch makes
        // subList throw.
        List<LatLngBean> latLngBeans = allLatLngBeans.subList(1, allLatLngBeans.size());    //除起始点外的点集合
        int errorIndex = isSpeedNormal(latLngBeans);    //第一个正常点的位置

        if (errorIndex == 0) { //所有点均为异常点

            // With fewer than five parked points nothing from this batch is drawn: its points join
            // the backlog and only the start comes back.
            if (errorLatLngBeans.size() < errorPoints) {

                List<LatLngBean> result = new ArrayList<>();    //最后的集合
                LatLngBean startPoint = allLatLngBeans.get(0);    //起始点位置
                result.add(startPoint);
                // The start is returned twice because the caller drops the first element of the
                // result, so the start itself is what gets queued.
                result.add(startPoint);    //起始点添加两次

                List<LatLngBean> error = new ArrayList<>();    //异常点的集合
                error.addAll(errorLatLngBeans);
                error.addAll(latLngBeans);    //存储上一轮与当前轮的异常点

                errorLatLngBeans.clear();
                // removeDuplicatePoints compares coordinates, so a point parked in two rounds is
                // kept once.
                errorLatLngBeans.addAll(removeDuplicatePoints(error));    //去除可能出现的重复值

                return result;

            } else {
                // With five or more parked points, this batch's later points are left out and the
                // start plus the parked points are processed instead.
                List<LatLngBean> latLngBeenNormal = new ArrayList<>();    //起始点加上累积的异常点
                latLngBeenNormal.add(allLatLngBeans.get(0));    //原始集合的起始点
                latLngBeenNormal.addAll(errorLatLngBeans);    //异常点的集合
                curLatLngBeans.clear();
                curLatLngBeans.addAll(latLngBeenNormal);

            }
        }

        // The check runs after the branch above, so a released backlog, or a backlog over
        // errorPoints, skips the speed filter.
        if (errorIndex != 0 && errorLatLngBeans.size() <= errorPoints) {
            filterBySpeed(curLatLngBeans);
        }
        // The backlog is emptied on every path that reaches here, whether or not its points were
        // used.
        errorLatLngBeans.clear();
        // splitIntoSegments removes points from curLatLngBeans as it recurses, so that list is not
        // read again after this.
        splitIntoSegments(curLatLngBeans);    //根据异常情况分成多点集
        List<LatLngBean> result = new ArrayList<>();

        if (listHashMap.size() == 1) {
            result.addAll(removeConsecutiveDuplicates(listHashMap.get(0)));
        } else {
            result.addAll(mergeSegments(listHashMap));
        }
        return padToMinimumPoints(result);
    }

    /**
     * 查找第一个正常点的位置（从1开始），没有则返回0
     *
     * @param latLngBeans
     * @return
     */
    private static int isSpeedNormal(List<LatLngBean> latLngBeans) {
        // Returns a 1-based position so that 0 can mean none; for example speed 0.1 with accuracy
        // 50, then speed 0.5, gives 2.
        for (int i = 0; i < latLngBeans.size(); ++i) {
            if ((latLngBeans.get(i).getSpeed() > 0.2 || latLngBeans.get(i).getAccuracy() < standardAccuracy)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * 去除集合中重复的点
     *
     * @return
     */
    private static List<LatLngBean> removeDuplicatePoints(List<LatLngBean> errorLatLngBeans) {
        // Keeps the first occurrence of each coordinate pair in input order; the size check adds
        // the first point and contains then rejects it, so it is not added twice.
        List<LatLngBean> latLngs = new ArrayList<>();
        for (LatLngBean latLngBean : errorLatLngBeans) {
            if (latLngs.size() == 0) {
                latLngs.add(latLngBean);
            }
            if (!contains(latLngBean, latLngs)) {
                latLngs.add(latLngBean);
            }
        }
        return latLngs;
    }

    /**
     * Matches on exact equality of latitude and longitude, ignoring speed and accuracy.
     */
    private static boolean contains(LatLngBean latLngBean, List<LatLngBean> latLngs) {
        for (LatLngBean points : latLngs) {
            if (latLngBean.getLatLng().longitude == points.getLatLng().longitude && latLngBean.getLatLng().latitude == points.getLatLng().latitude) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据异常情况分成多点集
     *
     * @param latLngBeen
     */
    private static void splitIntoSegments(List<LatLngBean> latLngBeen) {
        // Builds one segment from the first point, extending it while each point lies within
        // abNormalDis metres of the previous one, then recurses on the rest. For example, with
        // abNormalDis 25 and gaps of 5, 40 and 10 metres, points A B C D become [A, B] and [C, D].
        // Input must be non-empty.
        List<LatLngBean> subList = new ArrayList<>();
        subList.add(latLngBeen.get(0));
        for (int i = 1; i < latLngBeen.size(); ++i) {
            if (isAbnormal(latLngBeen.get(i - 1).getLatLng(), latLngBeen.get(i).getLatLng())) {
                break;
            } else {
                subList.add(latLngBeen.get(i));
            }
        }
        listHashMap.add(subList);
        if (latLngBeen.size() != subList.size()) {
            List<LatLngBean> beens = new ArrayList<>();
            // removeAll mutates the caller's list and removes every element equal to a segment
            // point, not only the leading ones.
            latLngBeen.removeAll(subList);
            beens.addAll(latLngBeen);
            splitIntoSegments(beens);
        }
    }

    /**
     * 根据速度过滤点集合
     *
     * @param latLngBeenList
     */
    private static void filterBySpeed(List<LatLngBean> latLngBeenList) {
        // The copy is needed because the input may be curLatLngBeans itself, which is cleared and
        // refilled here.
        List<LatLngBean> beanList = new ArrayList<>();
        beanList.addAll(latLngBeenList);
        curLatLngBeans.clear();
        for (LatLngBean latLngBean : beanList) {
            // The first point, the start, is always kept. Later points stay when speed lies
            // strictly between 0.2 and abNormalDis or accuracy is below standardAccuracy, so
            // abNormalDis serves as a speed cap here.
            if (curLatLngBeans.size() == 0) {
                curLatLngBeans.add(latLngBean);
            } else if ((latLngBean.getSpeed() < abNormalDis &&
                    latLngBean.getSpeed() > 0.2) || latLngBean.getAccuracy() < standardAccuracy) {
                curLatLngBeans.add(latLngBean);
            }
        }
    }

    /**
     * 合并多段点集合
     *
     * @param mSegments 集合的集合
     * @return
     */
    private static List<LatLngBean> mergeSegments(List<List<LatLngBean>> mSegments) {
        // With exactly two segments the second is kept only when it has more than two points. With
        // three or more, the first is always kept and any later one needs at least two, so sizes
        // 4, 1, 3 give 7 points before thinning.
        List<LatLngBean> lastPoints = new ArrayList<>();
        if (mSegments.size() == 2) {
            if (mSegments.get(1).size() > 2) {
                lastPoints.addAll(mSegments.get(0));
                lastPoints.addAll(mSegments.get(1));
            } else {
                lastPoints.addAll(mSegments.get(0));
            }
        } else {
            for (int i = 0; i < mSegments.size(); ++i) {
                if (i == 0) {
                    lastPoints.addAll(mSegments.get(0));
                } else {
                    if (i == (mSegments.size() - 1)) {
                        List<LatLngBean> subList = new ArrayList<>();
                        subList.addAll(mSegments.get(i));
                        if (subList.size() >= 2) {
                            lastPoints.addAll(subList);
                        }
                    } else {
                        if (mSegments.get(i).size() >= 2) {
                            lastPoints.addAll(mSegments.get(i));
                        }
                    }
                }
            }
        }
        return douglasSimplify(lastPoints);
    }

    /**
     * 去除在同一位置连续的点
     *
     * @param points
     * @return
     */
    private static List<LatLngBean> removeConsecutiveDuplicates(List<LatLngBean> points) {
        // Drops a point only when it matches the last kept point exactly, so repeats that are not
        // adjacent survive. A lone survivor is doubled because the caller discards the first
        // returned point; an empty input stays empty.
        List<LatLngBean> beanList = new ArrayList<>();
        for (int i = 0; i < points.size(); ++i) {
            if (i == 0) {
                beanList.add(points.get(0));
            } else {
                LatLngBean pointList = beanList.get(beanList.size() - 1);
                LatLngBean pointItem = points.get(i);
                if (pointList.latLng.latitude != pointItem.getLatLng().latitude || pointList.latLng.longitude != pointItem.getLatLng().longitude) {
                    beanList.add(points.get(i));
                }
            }
        }
        if (beanList.size() == 1) {
            beanList.add(beanList.get(0));
        }
        return beanList;
    }

    /**
     * Douglas 简化点集方法
     *
     * @param points 轨迹点集合
     * @return
     */
    private static List<LatLngBean> douglasSimplify(List<LatLngBean> points) {

        // Greedy thinning: from the last kept point it takes the nearest point not yet passed, and
        // every point skipped over is dropped. For P0 to P3 with P2 nearest to P0, P1 is dropped,
        // then P3 follows, giving P0, P2, P3. Two or fewer points are copied unchanged.
        List<LatLngBean> newPoints = new ArrayList<>();
        if (points.size() <= 2) {
            newPoints.addAll(points);
            return newPoints;
        }

        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                newPoints.add(points.get(0));
                continue;
            }
            LatLngBean lastPoint = newPoints.get(newPoints.size() - 1);
            List<LatLngBean> subList = points.subList(i, points.size());
            LatLngBean minDisPoint = getMinDistanceLatLng(lastPoint, subList);
            i = points.indexOf(minDisPoint);
            newPoints.add(minDisPoint);
        }
        List<LatLngBean> finalNewPoints = new ArrayList<>();
        finalNewPoints.addAll(removeConsecutiveDuplicates(newPoints));
        return finalNewPoints;
    }

    /**
     * 获取离标准点距离最短的点
     *
     * @param basePoint  标准点
     * @param otherList  待选点集合
     * @return
     */
    private static LatLngBean getMinDistanceLatLng(LatLngBean basePoint, List<LatLngBean> otherList) {

        // Linear scan; the strict comparison keeps the earliest point on ties, and an empty list
        // gives null.
        float minDis = 1E9F;
        LatLngBean resultLatLng = null;
        for (LatLngBean latLngBean : otherList) {
            float lineDistance = AMapUtils.calculateLineDistance(basePoint.latLng, latLngBean.latLng);
            if (lineDistance < minDis) {
                resultLatLng = latLngBean;
                minDis = lineDistance;
            }
        }
        return resultLatLng;
    }

    /**
     * 提取点集合中的最长一段
     *
     * @param points 所有点集合
     * @return
     */
    public static List<LatLngBean> extractLongestSegment(List<LatLngBean> points) {
        // Splits by the distance rule and returns the segment with the most points, the earliest
        // one winning a tie. The passed list loses the first segment's points as a side effect.
        listHashMap.clear();
        splitIntoSegments(points);
        //保存最长段的位置
        int longestIndex = 0;
        int longestLength = 0;
        for (int i = 0; i < listHashMap.size(); ++i) {
            if (listHashMap.get(i).size() > longestLength) {
                longestLength = listHashMap.get(i).size();
                longestIndex = i;
            }
        }
        return listHashMap.get(longestIndex);
    }

    /**
     * 添加插值点
     *
     * @param latLngList
     * @return
     */
    private static List<LatLngBean> padToMinimumPoints(List<LatLngBean> latLngList) {
        List<LatLngBean> newList = new ArrayList<>();
        if (latLngList.size() < 4) {
            newList.addAll(insertInterpolatedPoints(latLngList));
        } else {
            newList.addAll(latLngList);
        }
        return newList;
    }

    /**
     * 添加插值点
     *
     * @param latLngs 原点集合
     * @return
     */
    private static List<LatLngBean> insertInterpolatedPoints(List<LatLngBean> latLngs) {
        // Inserts three points into the longest gap alone, or two there and one into a shorter
        // second gap. The second is only noted while shorter than the longest so far, so gaps of
        // 10 then 20 metres put all three into the 20 metre gap, while 20 then 10 split them two
        // and one.
        int disFirstIndex = 0;
        int disSecondIndex = 0;
        float firstMaxDis = 0;
        float secondDis = 0;
        for (int i = 0; i < latLngs.size() - 1; i++) {
            float dis = getDis(latLngs.get(i).getLatLng(), latLngs.get(i + 1).getLatLng());
            if (dis > firstMaxDis) {
                firstMaxDis = dis;
                disFirstIndex = i;
            }

            if (dis > secondDis && dis < firstMaxDis) {
                secondDis = dis;
                disSecondIndex = i;
            }
        }
        // All gaps zero, or fewer than two points: the input list itself is returned.
        if (firstMaxDis == 0) {
            return latLngs;
        }
        List<LatLngBean> newLatLngs = new ArrayList<>();
        if (secondDis == 0) {
            for (int i = 0; i < latLngs.size(); i++) {
                newLatLngs.add(latLngs.get(i));
                if (i == disFirstIndex) {
                    LatLngBean latLngBean = latLngs.get(disFirstIndex + 1);
                    List<LatLngBean> latLngBeans = interpolateBetween(latLngs.get(i), latLngBean, 3);
                    newLatLngs.addAll(latLngBeans);
                }
            }
        } else {
            for (int i = 0; i < latLngs.size(); i++) {
                newLatLngs.add(latLngs.get(i));
                if (i == disFirstIndex) {
                    LatLngBean latLngBean = latLngs.get(disFirstIndex + 1);
                    List<LatLngBean> latLngBeans = interpolateBetween(latLngs.get(i), latLngBean, 2);
                    newLatLngs.addAll(latLngBeans);
                }

                if (i == disSecondIndex) {
                    LatLngBean latLngBean = latLngs.get(disSecondIndex + 1);
                    List<LatLngBean> latLngBeans = interpolateBetween(latLngs.get(i), latLngBean, 1);
                    newLatLngs.addAll(latLngBeans);
                }
            }
        }
        return newLatLngs;
    }

    /**
     * 插入等分点
     *
     * @param left  左边界
     * @param right 右边界
     * @param count 插值点的个数
     * @return
     */
    private static List<LatLngBean> interpolateBetween(LatLngBean left, LatLngBean right, int count) {
        // Places count points evenly on the straight line in raw latitude and longitude, using
        // count plus one equal steps; count 3 from latitude 10.0 to 10.4 gives 10.1, 10.2 and
        // 10.3. Speed is spread the same way and accuracy is set to 0.
        List<LatLngBean> latLngs = new ArrayList<>();
        double latDiff = right.getLatLng().latitude - left.getLatLng().latitude;
        double longDiff = right.getLatLng().longitude - left.getLatLng().longitude;
        float speedDiff = right.getSpeed() - left.getSpeed();
        for (int i = 1; i <= count; i++) {
            double lat = left.getLatLng().latitude + latDiff / (count + 1) * i;
            double lng = left.getLatLng().longitude + longDiff / (count + 1) * i;
            float speed = left.getSpeed() + speedDiff / (count + 1) * i;
            LatLngBean latLng = new LatLngBean(lat, lng, speed, 0);
            latLngs.add(latLng);
        }
        return latLngs;
    }

    /**
     * Distance is in metres; a gap of exactly abNormalDis still counts as normal.
     */
    private static boolean isAbnormal(LatLng a, LatLng b) {
        return AMapUtils.calculateLineDistance(a, b) > abNormalDis;
    }

    private static float getDis(LatLng a, LatLng b) {
        return AMapUtils.calculateLineDistance(a, b);
    }
}

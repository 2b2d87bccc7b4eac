/*
 * Tests DouglasUtils.filterTrack on batches of GPS fixes built as straight walks. It drops an
 * outlier while keeping the ends, holds back fixes with no speed and poor accuracy, pads a track
 * too short to draw, and carries held-back fixes into the next batch. extractLongestSegment is
 * checked for picking the longest run of nearby fixes. Each test calls init first, since the
 * filter keeps state between calls, which the last test relies on.
 */
package tech.quatabex.blackhawk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.bean.LatLngBean;

/** The GPS track filter that each batch of fixes goes through before it is drawn. */
public class DouglasUtilsTest {

    /**
     * Builds a straight line of fixes, all with the same speed and accuracy.
     */
    private static List<LatLngBean> walk(int points, float speed, float accuracy) {
        List<LatLngBean> list = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            // about 11 m apart, heading north-east
            list.add(new LatLngBean(22.5 + i * 0.0001, 113.9 + i * 0.00002, speed, accuracy));
        }
        return list;
    }

    @Test
    public void jumpInTheMiddleIsDroppedAndTrackKeepsItsEnds() {
        DouglasUtils.init(2001);
        List<LatLngBean> fixes = walk(7, 3f, 10f);
        // About 0.01 degrees off the walk, around a kilometre, placed mid-track at index 4.
        LatLngBean jump = new LatLngBean(22.51, 113.91, 3f, 10f);
        fixes.add(4, jump);
        LatLngBean first = fixes.get(0);
        LatLngBean last = fixes.get(fixes.size() - 1);

        List<LatLngBean> track = DouglasUtils.filterTrack(fixes);

        assertFalse(track.contains(jump));
        // assertSame demands the very objects at both ends, not equal copies.
        assertSame(first, track.get(0));
        assertSame(last, track.get(track.size() - 1));
    }

    @Test
    public void batchWithNoUsableFixHoldsThemBackAndRepeatsTheStart() {
        DouglasUtils.init(2001);
        // Zero speed with accuracy 100 leaves no fix in this batch usable.
        List<LatLngBean> fixes = walk(4, 0f, 100f);

        List<LatLngBean> track = DouglasUtils.filterTrack(fixes);

        // Nothing is drawn, yet two entries come back, and both are the first fix itself.
        assertEquals(2, track.size());
        assertSame(fixes.get(0), track.get(0));
        assertSame(fixes.get(0), track.get(1));
    }

    @Test
    public void shortTrackIsPaddedToFourPoints() {
        DouglasUtils.init(2001);
        List<LatLngBean> fixes = walk(2, 3f, 10f);

        List<LatLngBean> track = DouglasUtils.filterTrack(fixes);

        // Two fixes go in and five come out; the point at index 2 lies between the two input
        // latitudes.
        assertEquals(5, track.size());
        assertTrue(track.get(2).getLatLng().latitude > fixes.get(0).getLatLng().latitude);
        assertTrue(track.get(2).getLatLng().latitude < fixes.get(1).getLatLng().latitude);
    }

    @Test
    public void firstFixesSeedTheTrackWithTheirLongestRun() {
        // init(2004) here rather than 2001, and extractLongestSegment is called on its own.
        DouglasUtils.init(2004);
        List<LatLngBean> fixes = walk(3, 3f, 10f);
        List<LatLngBean> far = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            far.add(new LatLngBean(23.0 + i * 0.0001, 114.0, 3f, 10f));
        }
        fixes.addAll(far);

        // Three fixes near 22.5 and five near 23.0, about half a degree apart, form two runs; the
        // longer run of five comes back equal to far.
        assertEquals(far, DouglasUtils.extractLongestSegment(fixes));
    }

    @Test
    public void heldBackFixesOnOneLatitudeAreKeptAndOnlyARepeatIsDropped() {
        DouglasUtils.init(2001);
        LatLngBean start = new LatLngBean(22.5, 113.9, 3f, 10f);
        List<LatLngBean> fixes = new ArrayList<>();
        fixes.add(start);
        List<LatLngBean> east = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            // no speed and poor accuracy, about 10 m apart along one latitude
            east.add(new LatLngBean(22.5, 113.9 + i * 0.0001, 0f, 100f));
        }
        fixes.addAll(east);
        LatLngBean repeat = new LatLngBean(22.5, 113.9 + 6 * 0.0001, 0f, 100f);
        fixes.add(repeat);
        // This batch's result is ignored; it only leaves the east fixes held back.
        DouglasUtils.filterTrack(fixes);

        List<LatLngBean> next = new ArrayList<>();
        next.add(start);
        next.add(new LatLngBean(22.5, 113.9 + 7 * 0.0001, 0f, 100f));
        // The next batch brings a seventh point further east; the held-back fixes now show, but
        // the repeat of the sixth does not.
        List<LatLngBean> track = DouglasUtils.filterTrack(next);

        assertTrue(track.containsAll(east));
        assertFalse(track.contains(repeat));
    }
}

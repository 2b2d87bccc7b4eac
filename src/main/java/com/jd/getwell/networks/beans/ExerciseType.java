/*
 * Describes an exercise entry that can nest further entries of the same type through items,
 * forming a tree.
 */
package com.jd.getwell.networks.beans;

import java.util.ArrayList;

public class ExerciseType {
    public String title;
    public String desc;
    public String background;
    public Integer exerciseCode;
    public String courseId;
    public ArrayList<ExerciseType> items;

}

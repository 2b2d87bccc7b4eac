/*
 * Keeps two counters on a single, lazily created instance. Only getInstance is synchronized, so
 * concurrent first calls share one object; the counter methods themselves are not synchronized.
 */
package com.jd.getwell.networks.utils;

public class JDApiLogs {
     int reportCount = 0;
     int exerciseTypesCount = 0;

    private JDApiLogs(){}

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    /**
     * Increments the field and then writes the same value back through the setter; from the
     * initial 0 the first call makes the count 1.
     */
    public void autoReportCount(){
        reportCount++;
        setReportCount(reportCount);
    }

    public int getExerciseTypesCount() {
        return exerciseTypesCount;
    }

    public void setExerciseTypesCount(int exerciseTypesCount) {
        this.exerciseTypesCount = exerciseTypesCount;
    }

    public void autoExerciseTypesCount(){
        exerciseTypesCount++;
        setExerciseTypesCount(exerciseTypesCount);
    }

    static JDApiLogs jdApiLogs;

    /**
     * The instance is created on the first call and the same object is returned afterwards.
     */
    public static synchronized JDApiLogs getInstance(){
        if(jdApiLogs == null){
            jdApiLogs = new JDApiLogs();
        }
        return jdApiLogs;
    }
}

/*
 * Maps a detailed exercise mode code to its group ID: modes 20011–20016 give 2001, 20041–20046
 * give 2004, 30011–30016 give 3001, and 1001 stays 1001.
 */
package tech.quatabex.blackhawk.utils;

public class ExerciseNoUtils {

    public static int getExerciseNo(int exerciseMode){
        int exerciseId;
        if(exerciseMode == 20011
                || exerciseMode == 20012
                || exerciseMode == 20013
                || exerciseMode == 20014
                || exerciseMode == 20015
                || exerciseMode == 20016
        ){

            exerciseId = 2001;

        }else if(exerciseMode == 20041
                || exerciseMode == 20042
                || exerciseMode == 20043
                || exerciseMode == 20044
                || exerciseMode == 20045
                || exerciseMode == 20046){

            exerciseId = 2004;

        }else if(exerciseMode == 30011
                || exerciseMode == 30012
                || exerciseMode == 30013
                || exerciseMode == 30014
                || exerciseMode == 30015
                || exerciseMode == 30016){

            exerciseId = 3001;

        }else if(exerciseMode == 1001){

            exerciseId = 1001;

        }else {

            // Every other code falls back to 2001, for example 20017 or 3001 itself.
            exerciseId = 2001;

        }

        return exerciseId;
    }

}

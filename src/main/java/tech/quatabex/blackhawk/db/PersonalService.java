/*
 * Process-wide singleton created lazily with double-checked locking; it holds no state, so every
 * call returns the same object whatever helper is passed.
 */
package tech.quatabex.blackhawk.db;

public class PersonalService {

    private static PersonalService instance;

    private PersonalService() {
    }

    public static PersonalService instance(DataBaseHelper dataBaseHelper) {
        if (instance == null) {
            synchronized (PersonalService.class) {
                if (instance == null) {
                    instance = new PersonalService();
                }
            }
        }
        return instance;
    }

}

/*
 * Holds an avatar and a nickname together, set directly or through the two-argument constructor.
 */
package tech.quatabex.blackhawk.ui.beans;

public class MainModel {

    public String avatar;
    public String nickName;

    public MainModel() {
    }

    public MainModel(String avatar, String nickName) {
        this.avatar = avatar;
        this.nickName = nickName;
    }

}

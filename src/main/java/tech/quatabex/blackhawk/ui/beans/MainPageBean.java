/*
 * Carries only the target page index, which is fixed when constructed.
 */
package tech.quatabex.blackhawk.ui.beans;

/**
 * 跳转到首页
 */
public class MainPageBean {
    public int pageIndex;

    public MainPageBean(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
